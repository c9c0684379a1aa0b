// Stand-in for the Mobile Ads SDK's provider interface (play-services-ads, not served), for the
// unreached SDK copies.
package com.google.android.gms.internal.ads;

/**
 * A single method G that returns Object.
 */
public interface kp2 {
    Object G();
}
