/*
 * Stores a loaded interstitial ad in the activity's shared field, or clears the field when loading
 * fails.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.syrerio.window11launcher.MainActivity;

public final class InterstitialAdLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    /**
     * Handles when the ad fails to load.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // The failure is only logged, under the tag "MyActivity"; no retry is made here.
        Log.i("MyActivity", error.getMessage());
        MainActivity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        MainActivity.interstitialAd = (InterstitialAd) ad;
        // Installing InterstitialAdCallback means that closing the ad later clears this field and
        // runs the activity's pending action.
        MainActivity.interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback());
    }

}
