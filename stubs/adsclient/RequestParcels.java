// Stand-in for the Mobile Ads SDK's request parcel builder (play-services-ads, not served), for
// the unreached SDK copies: pairs the context with the request data.
package adsclient;

import android.content.Context;

public final class RequestParcels {
    public final Context context;
    public final RequestData data;

    private RequestParcels(Context context, RequestData data) {
        this.context = context;
        this.data = data;
    }

    public static RequestParcels build(Context context, RequestData data) {
        return new RequestParcels(context, data);
    }
}
