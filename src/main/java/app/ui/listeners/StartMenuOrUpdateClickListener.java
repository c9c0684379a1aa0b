/*
 * Click handler shared by the launcher and the settings screen, chosen by a mode fixed at
 * construction. Mode 0 toggles the start menu. First it closes open popups, quick settings and the
 * letter grid, bringing the app grid back where they covered it. It then flips llHomeStart, closes
 * side panels when screenRotation is 0, hides search, and shows a prompt if this app is not the
 * default home app. Any other mode records "Update" as the settings page and shows an interstitial
 * ad.
 */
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
public final class StartMenuOrUpdateClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity target;

    public StartMenuOrUpdateClickListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Toggles the start menu after closing overlays; closing popup or recommended reveals
            // the app grid again.
            case 0: {
                // gridApp is restored only when the popup was actually open; an already closed
                // popup leaves the grid as it was.
                if (MainActivity.layoutPopup.getVisibility() == View.VISIBLE) {
                    MainActivity.layoutPopup.setVisibility(View.GONE);
                    MainActivity.gridApp.setVisibility(View.VISIBLE);
                }
                if (MainActivity.layoutHomePopup.getVisibility() == View.VISIBLE)
                    MainActivity.layoutHomePopup.setVisibility(View.GONE);
                if (((MainActivity) target).llQuickSetting.getVisibility() == View.VISIBLE)
                    ((MainActivity) target).llQuickSetting.setVisibility(View.GONE);
                if (MainActivity.gridSearchApp.getVisibility() == View.VISIBLE) {
                    MainActivity.gridSearchApp.setVisibility(View.GONE);
                    MainActivity.gridApp.setVisibility(View.VISIBLE);
                }
                // GONE becomes VISIBLE, and anything else, VISIBLE or INVISIBLE, becomes GONE.
                MainActivity.llHomeStart.setVisibility(MainActivity.llHomeStart.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                if (MainActivity.screenRotation == 0) {
                    ((MainActivity) target).llDate.setVisibility(View.GONE);
                    ((MainActivity) target).llQuickSetting.setVisibility(View.GONE);
                    MainActivity.llNotification.setVisibility(View.GONE);
                }
                // Search closes in every case, so this path never leaves the start menu and the
                // search panel open together.
                MainActivity.llHomeSearch.setVisibility(View.GONE);

                // Check whether this app is the default home launcher.
                Context baseContext = ((MainActivity) target).getBaseContext();
                // ACTION_MAIN with CATEGORY_HOME is the query the system resolves to pick the home
                // screen.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                // With no chosen default, the system chooser resolves instead, whose package
                // differs, so the prompt shows.
                ResolveInfo info = baseContext.getPackageManager().resolveActivity(intent, 0);
                // Default only when the resolved home activity belongs to this package.
                boolean isDefaultLauncher = info.activityInfo != null
                        && baseContext.getPackageName().equals(info.activityInfo.packageName);

                // The prompt is updated on every toggle, whether the start menu is opening or
                // closing.
                if (!isDefaultLauncher)
                    ((MainActivity) target).textAccessHome.setVisibility(View.VISIBLE);
                else ((MainActivity) target).textAccessHome.setVisibility(View.GONE);

                break;
            }

            // Every mode other than 0 lands here.
            default: {
                // The page is recorded before the ad is shown.
                SettingsActivity.currentPage = "Update";
                ((SettingsActivity) target).showInterstitialAd();
                break;
            }
        }
    }
}
