// Stand-in for a Mobile Ads SDK provider type (play-services-ads, not served), for the unreached
// SDK copies.
package com.google.android.gms.internal.ads;

/**
 * Extends kp2 and adds nothing.
 */
public interface qj0 extends kp2 {
}
