/*
 * Clears the activity's interstitial ad after it is shown or fails to show.
 */
package app.ui.listeners;

import com.syrerio.window11launcher.MainActivity;

public final class InterstitialAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public InterstitialAdCallback() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The ad is dropped before the pending action runs, so the action never sees a used ad.
        MainActivity.interstitialAd = null;
        MainActivity.openPendingAction();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        // On a failure to show, the ad is dropped but the pending action is not run.
        MainActivity.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

}
