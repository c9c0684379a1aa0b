/*
 * Starts an ad load in one of two ways. load first checks its arguments and that it is on the main
 * thread. It then either queues an AdLoadTask on the ra0.b executor or sends the request inline on
 * the UI thread. Two flag checks choose the path, and both paths end in the same q1 call with an
 * e80 built from the listener. Subclasses supply show and getAdConfig.
 */
package ads.loader;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.d80;
import com.google.android.gms.internal.ads.e80;
import com.google.android.gms.internal.ads.nr;
import com.google.android.gms.internal.ads.ra0;
import com.google.android.gms.internal.ads.u51;
import com.google.android.gms.internal.ads.u70;
import com.google.android.gms.internal.ads.ws;
import com.google.android.gms.internal.ads.ya0;
import com.google.android.gms.ads.AdRequest;

import common.ContextChecks;

import adsapi.AdConfig;

import adsclient.ClientSettings;
import adsclient.RequestData;
import adsclient.RequestParcels;

public abstract class AdLoader {

    public static void load(final Context context, final String adUnitId, final AdRequest adRequest,
                            final u51 listener) {

        // A null context or ad unit id fails fast before the thread check. adRequest must also be
        // non-null, because its requestData is read later.
        if (context == null)
            throw new NullPointerException("Context cannot be null.");
        if (adUnitId == null)
            throw new NullPointerException("AdUnitId cannot be null.");
        ContextChecks.checkMainThread("#008 Must be called on the main UI thread.");
        nr.b(context);

        // Both flags must be true for the background path; if either is false the load runs inline
        // below. The return keeps the request from being sent a second time.
        if (((Boolean) ws.l.d()).booleanValue() && ((Boolean) ClientSettings.instance.flags.get(nr.B8)).booleanValue()) {
            ra0.b.execute(new AdLoadTask(context, adUnitId, adRequest, listener));
            return;
        }

        ya0.b("Loading on UI thread");
        final d80 ad = new d80(context, adUnitId);
        final RequestData request = adRequest.requestData;
        // Only RemoteException is caught on this path. Unlike in AdLoadTask, an
        // IllegalStateException here reaches the caller of load.
        try {
            final u70 adImpl = ad.a;
            if (adImpl != null) {
                adImpl.q1(RequestParcels.build(ad.b, request), new e80(listener, ad));
            }
        } catch (RemoteException e) {
            ya0.i("#007 Could not call remote method.", e);
        }
    }

    public abstract void show(Activity activity);

    public abstract AdConfig getAdConfig();
}
