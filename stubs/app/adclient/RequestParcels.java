// Stand-in for the Mobile Ads SDK's request parcel builder (play-services-ads, not served), for
// the unreached SDK copies: pairs the context with the request data.
package app.adclient;

import android.content.Context;

public final class RequestParcels {
    public final Context context;
    public final LoadRequestData data;

    private RequestParcels(Context context, LoadRequestData data) {
        this.context = context;
        this.data = data;
    }

    public static RequestParcels build(Context context, LoadRequestData data) {
        return new RequestParcels(context, data);
    }
}
