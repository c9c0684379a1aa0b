// Stand-in for a Mobile Ads SDK checked exception (play-services-ads, not served), for the
// unreached SDK copies.
package com.google.android.gms.internal.ads;

/**
 * An empty checked exception.
 */
public class ur1 extends Exception {
}
