// Stand-in for the Mobile Ads SDK's factory interface (play-services-ads, not served), for the
// unreached SDK copies.
package com.google.android.gms.internal.ads;

/**
 * A single method G that returns Object.
 */
public interface bp2 {
    Object G();
}
