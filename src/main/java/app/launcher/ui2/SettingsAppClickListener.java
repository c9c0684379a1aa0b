package app.launcher.ui2;

import android.view.View;

import com.syrerio.window11launcher.Ui.SettingsActivity;

public final class SettingsAppClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsAppClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // currentPage is static, so this value is also what PurchaseFlowLauncher shows as toast
        // text. It is set before showInterstitialAd runs.
        SettingsActivity.currentPage = "Settings_App";
        activity.showInterstitialAd();
    }
}
