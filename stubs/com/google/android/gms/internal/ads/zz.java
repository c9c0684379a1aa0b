// Stand-in for a Mobile Ads SDK interface (play-services-ads, not served), for the unreached SDK
// copies (named only as a type there).
package com.google.android.gms.internal.ads;

/**
 * An empty interface.
 */
public interface zz {
}
