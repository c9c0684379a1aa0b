package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.Ui.SettingsActivity;

/**
 * Mode 0 requires a MainActivity target, other modes a SettingsActivity; otherwise the cast
 * throws.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity target;

    public ToolbarClickListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Toggles the start menu after closing overlays; closing popup or recommended reveals
            // the app grid again.
            case 0: {
                if (MainActivity.popupMenuLayout.getVisibility() == View.VISIBLE) {
                    MainActivity.popupMenuLayout.setVisibility(View.GONE);
                    MainActivity.appGridLayout.setVisibility(View.VISIBLE);
                }
                if (MainActivity.optionsMenuLayout.getVisibility() == View.VISIBLE)
                    MainActivity.optionsMenuLayout.setVisibility(View.GONE);
                if (MainActivity.quickSettingsLayout.getVisibility() == View.VISIBLE)
                    MainActivity.quickSettingsLayout.setVisibility(View.GONE);
                if (MainActivity.recommendedLayout.getVisibility() == View.VISIBLE) {
                    MainActivity.recommendedLayout.setVisibility(View.GONE);
                    MainActivity.appGridLayout.setVisibility(View.VISIBLE);
                }
                MainActivity.startMenuLayout.setVisibility(MainActivity.startMenuLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                if (MainActivity.layoutMode == 0) {
                    ((MainActivity) target).dateLayout.setVisibility(View.GONE);
                    ((MainActivity) target).sidePanelLayout.setVisibility(View.GONE);
                    MainActivity.notificationPanelLayout.setVisibility(View.GONE);
                }
                MainActivity.searchPanelLayout.setVisibility(View.GONE);

                // Check whether this app is the default home launcher.
                Context baseContext = ((MainActivity) target).getBaseContext();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                // With no chosen default, the system chooser resolves instead, whose package
                // differs, so the prompt shows.
                ResolveInfo info = baseContext.getPackageManager().resolveActivity(intent, 0);
                // Default only when the resolved home activity belongs to this package.
                boolean isDefaultLauncher = info.activityInfo != null
                        && baseContext.getPackageName().equals(info.activityInfo.packageName);

                if (!isDefaultLauncher)
                    ((MainActivity) target).defaultLauncherPrompt.setVisibility(View.VISIBLE);
                else ((MainActivity) target).defaultLauncherPrompt.setVisibility(View.GONE);

                break;
            }

            default: {
                // The page is recorded before the ad is shown.
                SettingsActivity.currentPage = "Update";
                ((SettingsActivity) target).showInterstitialAd();
                break;
            }
        }
    }
}
