// Stand-in for a Mobile Ads SDK bundle-filler interface (play-services-ads, not served), for the
// unreached SDK copies.
package com.google.android.gms.internal.ads;

/**
 * One method, a, that takes any object.
 */
public interface fm1 {
    void a(Object target);
}
