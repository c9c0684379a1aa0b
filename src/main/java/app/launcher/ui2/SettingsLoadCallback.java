/*
 * Receives the outcome of loading an interstitial ad for a SettingsActivity. A failed load clears
 * the activity's ad. A loaded ad is stored on the activity and given a SettingsRequestCallback.
 */
package app.launcher.ui2;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.syrerio.window11launcher.Ui.SettingsActivity;

import com.google.android.gms.ads.LoadAdError;

public final class SettingsLoadCallback extends InterstitialAdLoadCallback {
    public final SettingsActivity activity;

    public SettingsLoadCallback(final SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError adError) {
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(final Object obj) {
        activity.interstitialAd = (InterstitialAd) obj;
        // The full-screen callback keeps this object as its owner, and reaches the activity
        // through it.
        activity.interstitialAd.setFullScreenContentCallback(new SettingsRequestCallback(this));
    }
}
