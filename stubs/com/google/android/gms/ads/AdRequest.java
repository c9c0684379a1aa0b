// Stand-in for the Mobile Ads SDK's ad request and its builder (play-services-ads, not served).
// The code sets no targeting options, so the request carries nothing; it only has to exist as the
// argument of the load calls. The unreached SDK copies (ads.loader, app.ads) read its request
// data, which nothing sets.
package com.google.android.gms.ads;

import adsclient.RequestData;

/**
 * An empty request, built directly from an empty Builder, which lacks the SDK's build().
 */
public final class AdRequest {
    /** Builder of an ad request; no options are set on it by the code. */
    public static final class Builder {
    }

    /** The request data the unreached SDK copies hand on; null here. */
    public RequestData requestData;

    public AdRequest(Builder builder) {
    }
}
