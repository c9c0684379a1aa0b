// Stand-in for the Mobile Ads SDK's ad request (play-services-ads, not served), for the unreached
// SDK copies, which only read its request data.
package adsapi;

import adsclient.RequestData;

public class AdLoadRequest {
    public RequestData requestData;
}
