/*
 * Stores "Language" in the static SettingsActivity.currentPage before showInterstitialAd runs on
 * the held activity.
 */
package app.launcher.ui2;

import android.view.View;

import com.syrerio.window11launcher.Ui.SettingsActivity;

public final class LanguageClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public LanguageClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.getClass();
        // The field is static, so every SettingsActivity instance sees this value.
        SettingsActivity.currentPage = "Language";
        settingsActivity.showInterstitialAd();
    }
}
