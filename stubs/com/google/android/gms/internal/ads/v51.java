// Stand-in for a Mobile Ads SDK load callback type (play-services-ads, not served), for the
// unreached SDK copies.
package com.google.android.gms.internal.ads;

/**
 * An empty abstract class.
 */
public abstract class v51 {
}
