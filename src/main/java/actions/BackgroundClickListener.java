/*
 * Records "Background" as the settings page to open, then hands control to the activity's
 * showInterstitialAd.
 */
package actions;

import android.view.View;

import com.syrerio.window11launcher.Ui.SettingsActivity;

/**
 * The settings "Background" row: opens the wallpaper chooser through showInterstitialAd, like the
 * other rows that open a page.
 */
public final class BackgroundClickListener implements View.OnClickListener {
    /**
     * The activity whose showInterstitialAd is called on each tap.
     */
    public final SettingsActivity activity;
    public final int mode;

    public BackgroundClickListener(SettingsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // currentPage is static and shared by every SettingsActivity instance. It is set before
        // showInterstitialAd runs.
        SettingsActivity.currentPage = "Background";
        activity.showInterstitialAd();
    }
}
