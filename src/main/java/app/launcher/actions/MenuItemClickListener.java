/*
 * Click handler for two menu actions chosen by actionType. 0 casts target to AppEntry and opens
 * the system app-details screen for its package. Any other value casts target to SettingsActivity,
 * sets its current page to "Settings" and asks it to show an interstitial ad. A target of the
 * wrong type makes the cast throw.
 */
package app.launcher.actions;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.Ui.SettingsActivity;

public final class MenuItemClickListener implements View.OnClickListener {

    public final int actionType;
    public final Object target;

    public MenuItemClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                handleAppInfoClick((AppEntry) target);
                break;
            default:
                handleSystemSettingsClick((SettingsActivity) target);
                break;
        }
    }

    private void handleAppInfoClick(AppEntry entry) {
        MainActivity.layoutHomePopup.setVisibility(View.GONE);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + entry.packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainActivity.layoutHomePopup.getContext().startActivity(intent);
    }

    private void handleSystemSettingsClick(SettingsActivity activity) {
        // getClass() throws NullPointerException for a null activity, so nothing is changed when
        // target is null.
        activity.getClass();
        SettingsActivity.currentPage = "Settings";
        activity.showInterstitialAd();
    }
}
