// Stand-in for the Mobile Ads SDK's ad request and its builder (play-services-ads, not served).
// The code sets no targeting options, so the request carries nothing; it only has to exist as the
// argument of the load calls.
package com.google.android.gms.ads;

public final class AdRequest {
    /** Builder of an ad request; no options are set on it by the code. */
    public static final class Builder {
    }

    public AdRequest(Builder builder) {
    }
}
