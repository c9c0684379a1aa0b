/*
 * Declares one method returning a y3.d2_2 that may throw ur1.
 */
package com.google.android.gms.internal.ads;

public interface oo0 {
	y3.d2_2 E_2() throws ur1;
}
