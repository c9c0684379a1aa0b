// Stand-in for a Mobile Ads SDK config object (play-services-ads, not served), for the unreached
// SDK copies.
package com.google.android.gms.internal.ads;

/**
 * Carries one public String field, b.
 */
public class db0 {
    public String b;
}
