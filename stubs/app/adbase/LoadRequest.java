// Stand-in for the Mobile Ads SDK's ad request (play-services-ads, not served), for the unreached
// SDK copies.
package app.adbase;

import app.adclient.LoadRequestData;

public class LoadRequest {
    public final LoadRequestData data;

    public LoadRequest(LoadRequestData data) {
        this.data = data;
    }
}
