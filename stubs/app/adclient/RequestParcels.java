// Stand-in for the Mobile Ads SDK's request parcel builder (play-services-ads, not served), for
// the unreached SDK copies: its result only goes to an ad service that does not exist here, so it
// keeps nothing.
package app.adclient;

import android.content.Context;

public final class RequestParcels {
    private RequestParcels() {
    }

    public static RequestParcels build(Context context, LoadRequestData data) {
        return new RequestParcels();
    }
}
