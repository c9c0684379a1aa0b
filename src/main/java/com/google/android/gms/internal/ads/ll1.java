/*
 * Writes a request_id string into a Bundle, choosing b when the nr.K5 flag is true and a
 * otherwise.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class ll1 implements fm1 {
	public final String a;

	public final String b;

	@Override
	public final void a(Object obj) {
		((Bundle) obj).putString("request_id", ((Boolean) adsclient.ClientSettings.instance.flags.get(nr.K5)).booleanValue() ? this.b : this.a);
	}

	public ll1(String a, String b) {
		this.a = a;
		this.b = b;
	}
}
