// Stand-in for the Mobile Ads SDK's ad request (play-services-ads, not served), for the unreached
// SDK copies.
package adsapi;

import adsclient.RequestData;

public class AdLoadRequest {
    public final RequestData requestData;

    public AdLoadRequest(RequestData requestData) {
        this.requestData = requestData;
    }
}
