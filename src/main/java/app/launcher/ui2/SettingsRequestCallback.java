/*
 * Reacts to the full-screen events of the settings interstitial. On a failed show or a dismissal
 * it clears the activity's ad reference. Only a dismissal goes on to open the page named by
 * SettingsActivity.currentPage.
 */
package app.launcher.ui2;

import com.syrerio.window11launcher.Ui.SettingsActivity;

public final class SettingsRequestCallback extends com.google.android.gms.ads.FullScreenContentCallback {

    public final SettingsLoadCallback owner;

    public SettingsRequestCallback(SettingsLoadCallback owner) {
        this.owner = owner;
    }

    /**
     * Nothing happens when the ad appears; the page waits for the dismissal.
     */
    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        owner.activity.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.activity.interstitialAd = null;
        owner.activity.openSettingsPage(SettingsActivity.currentPage);
    }
}
