/*
 * Dispatches a click by mode. Mode 0 treats the target as an AppEntry and opens the system
 * uninstall screen for it. Any other mode treats the target as a SettingsActivity, switches its
 * current page to "Instruction" and shows its interstitial ad.
 */
package app.launcher.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.Ui.SettingsActivity;

public final class AppActionClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public AppActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AppEntry entry = (AppEntry) target;
                MainActivity.layoutHomePopup.setVisibility(View.GONE);
                // The entry id is used as the package name, so an id of com.example.app gives
                // package:com.example.app.
                Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + entry.id));
                MainActivity.layoutHomePopup.getContext().startActivity(uninstallIntent);
                return;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                SettingsActivity.currentPage = "Instruction";
                settingsActivity.showInterstitialAd();
                return;
        }
    }
}
