/*
 * Carries the arguments of AdLoader.loadRewardedAd onto a background executor and repeats the
 * inline load when run. It builds the k80, packs its b field with the request's RequestData and
 * calls D3 with a j80 wrapping the callback. Unlike the inline path, it also catches
 * IllegalStateException and reports it under the label RewardedInterstitialAd.load.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.j80;
import com.google.android.gms.internal.ads.k80;
import com.google.android.gms.internal.ads.o50;
import com.google.android.gms.internal.ads.u70;
import com.google.android.gms.internal.ads.v51;
import com.google.android.gms.internal.ads.ya0;
import com.google.android.gms.ads.AdRequest;

import adsclient.RequestData;
import adsclient.RequestParcels;

public final class RewardedLoadTask implements Runnable
{
    /**
     * The fields are set once in the constructor, so run uses exactly the values passed at
     * dispatch time.
     */
    public final Context context;
    public final String adUnitId;
    public final AdRequest adRequest;
    public final v51 loadCallback;
    public RewardedLoadTask(final Context context, final String adUnitId, final AdRequest adRequest, final v51 loadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.loadCallback = loadCallback;
    }
    
    @Override
    public final void run() {
        try {
            // An IllegalStateException thrown here or inside the inner block is caught by the
            // outer handler.
            final k80 mRewardedAd = new k80(this.context, this.adUnitId);
            final RequestData requestData = this.adRequest.requestData;
            try {
                final u70 adService = mRewardedAd.a;
                if (adService != null) {
                    adService.D3(RequestParcels.build(mRewardedAd.b, requestData), new j80(this.loadCallback, mRewardedAd));
                }
            }
            catch (RemoteException ex) {
                ya0.i("#007 Could not call remote method.", ex);
            }
        }
        catch (IllegalStateException ex2) {
            // The error is reported and not thrown, so no exception escapes run onto the executor
            // thread.
            o50.c(this.context).a("RewardedInterstitialAd.load", ex2);
        }
    }
}
