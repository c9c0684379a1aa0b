/*
 * Declares an abstract ad type whose subclasses show an ad in an Activity and expose an AdConfig,
 * plus a static entry point that starts a rewarded-ad load. The loader checks its arguments and
 * thread, then either hands the work to RewardedLoadTask on an executor or does it inline. Both
 * paths build a k80 from the context and ad unit id and send D3 a parcel built from its b field
 * and the request's RequestData. A RemoteException is logged rather than rethrown.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.j80;
import com.google.android.gms.internal.ads.k80;
import com.google.android.gms.internal.ads.nr;
import com.google.android.gms.internal.ads.ra0;
import com.google.android.gms.internal.ads.u70;
import com.google.android.gms.internal.ads.v51;
import com.google.android.gms.internal.ads.ws;
import com.google.android.gms.internal.ads.ya0;

import com.google.android.gms.ads.AdRequest;

import adsapi.AdConfig;
import adsclient.ClientSettings;
import adsclient.RequestData;
import adsclient.RequestParcels;
import common.ContextChecks;

import java.util.Objects;

public abstract class AdLoader
{
     public abstract void showAd(Activity activity);

     public abstract AdConfig getDelegate();

     public static void loadRewardedAd(final Context context, final String adUnitId, AdRequest adRequest, final v51 loadCallback)
     {
          // A null context or ad unit id throws NullPointerException here, before the thread check
          // or any load work.
          Objects.requireNonNull(context, "Context cannot be null.");
          Objects.requireNonNull(adUnitId, "AdUnitId cannot be null.");

          ContextChecks.checkMainThread("#008 Must be called on the main UI thread.");
          nr.b(context);
          // When both flags are set, the load runs on a background executor.
          if (((Boolean) ws.l.d()).booleanValue() && ((Boolean) ClientSettings.instance.flags.get(nr.B8)).booleanValue())
          {
               ra0.b.execute(new RewardedLoadTask(context, adUnitId, adRequest, loadCallback));
               return;
          }

          // The inline path repeats RewardedLoadTask.run, except that an IllegalStateException
          // from this constructor is not caught and reaches the caller.
          k80 mRewardedAd = new k80(context, adUnitId);
          RequestData requestData = adRequest.requestData;
          try {
               final u70 adService = mRewardedAd.a;
               // When the a field is null, nothing is sent and this code never invokes
               // loadCallback.
               if (adService != null)
               {
                    adService.D3(RequestParcels.build(mRewardedAd.b, requestData), new j80(loadCallback, mRewardedAd));
               }
          }
          catch (RemoteException e)
          {
               ya0.i("#007 Could not call remote method.", e);
          }
     }
}
