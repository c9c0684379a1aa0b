/*
 * Sends one ad load request from whatever thread runs it. AdLoader.load queues it on an executor,
 * and run repeats the steps that load otherwise performs on the UI thread. It builds a d80 for the
 * ad unit, turns the request's RequestData into a parcel with RequestParcels.build, and passes
 * that to q1 with an e80 wrapping the listener and the d80.
 */
package ads.loader;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.d80;
import com.google.android.gms.internal.ads.e80;
import com.google.android.gms.internal.ads.o50;
import com.google.android.gms.internal.ads.u51;
import com.google.android.gms.internal.ads.u70;
import com.google.android.gms.internal.ads.ya0;
import com.google.android.gms.ads.AdRequest;

import adsclient.RequestData;
import adsclient.RequestParcels;

public final class AdLoadTask implements Runnable {

    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final u51 listener;

    public AdLoadTask(final Context context, final String adUnitId, final AdRequest adRequest,
                      final u51 listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = adRequest;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            // Any IllegalStateException from these steps is caught by the outer handler and
            // reported under the tag RewardedAd.load, so it does not escape run on the executor
            // thread.
            final d80 ad = new d80(context, adUnitId);
            final RequestData request = this.request.requestData;
            try {
                final u70 adImpl = ad.a;
                // When ad.a is null, no request is sent and nothing here calls the listener.
                if (adImpl != null) {
                    adImpl.q1(RequestParcels.build(ad.b, request), new e80(listener, ad));
                }
            } catch (RemoteException e) {
                // A RemoteException is only logged; the load is dropped and nothing is retried.
                ya0.i("#007 Could not call remote method.", e);
            }
        } catch (IllegalStateException e) {
            o50.c(context).a("RewardedAd.load", e);
        }
    }
}
