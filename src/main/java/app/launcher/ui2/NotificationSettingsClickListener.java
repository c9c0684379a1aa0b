/*
 * Records the notification page as the one to open, then asks the settings activity to show its
 * interstitial ad.
 */
package app.launcher.ui2;

import android.view.View;

import com.syrerio.window11launcher.Ui.SettingsActivity;

public final class NotificationSettingsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public NotificationSettingsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This must be set before the ad is shown. SettingsRequestCallback reads this static field
        // when the ad is dismissed, to choose the page to open.
        SettingsActivity.currentPage = "Notification";
        activity.showInterstitialAd();
    }
}
