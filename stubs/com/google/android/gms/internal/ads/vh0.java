// Stand-in for a Mobile Ads SDK config provider (play-services-ads, not served), for the
// unreached SDK copies.
package com.google.android.gms.internal.ads;

/**
 * Adds an abstract db0 getter, a, to kp2.
 */
public abstract class vh0 implements kp2 {
    public abstract db0 a();
}
