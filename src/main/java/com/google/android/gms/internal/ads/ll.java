/*
 * Holds five final values for one request; only the b field of the given db0 is kept, as d.
 */
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class ll {
    public final String d;
    public final JSONObject b;
    public final String c;
    public final String a;
    public final boolean e;

    public ll(final String c, final db0 db, final String a, final JSONObject b, final boolean e) {
        this.d = db.b;
        this.b = b;
        this.c = c;
        this.a = a;
        this.e = e;
    }
}
