/*
 * Stores "Date" in the static SettingsActivity.currentPage, then calls showInterstitialAd on the
 * activity given at construction.
 */
package app.launcher.ui2;

import android.view.View;

import com.syrerio.window11launcher.Ui.SettingsActivity;

public final class DateClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public DateClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.activity;
        // A null activity throws NullPointerException here, so currentPage is left unchanged.
        settingsActivity.getClass();
        SettingsActivity.currentPage = "Date";
        settingsActivity.showInterstitialAd();
    }
}
