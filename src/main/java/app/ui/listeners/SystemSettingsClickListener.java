/*
 * Click handler that passes work to MainActivity's static ad flow: it only sets
 * MainActivity.pendingAction and calls showInterstitialAd, and keeps no state of its own.
 */
package app.ui.listeners;

import android.view.View;

import com.syrerio.window11launcher.MainActivity;

/**
 * Opens the settings screen (SettingsActivity with "typeIntent" "Systemrs", its system tab) after
 * the interstitial ad.
 */
public final class SystemSettingsClickListener implements View.OnClickListener {
    /**
     * This method will be invoked when a view has been clicked.
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        // The action is stored before the ad flow starts, so the launch afterwards can use it.
        MainActivity.pendingAction = "Systemrs";
        MainActivity.showInterstitialAd();
    }

}
