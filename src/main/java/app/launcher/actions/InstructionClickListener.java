/*
 * Handles a click in one of two ways, chosen by mode. Mode 0 hides MainActivity's popup and opens
 * app info for the package name in target through AppListHelper. Any other mode dismisses the
 * Dialog in target, stores the instruction flag as false, and shows an interstitial ad. target
 * must have the type that mode expects, or the cast throws ClassCastException.
 */
package app.launcher.actions;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;

public final class InstructionClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public InstructionClickListener(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
        case 0:
            String packageName = (String) target;
            MainActivity.layoutPopup.setVisibility(View.GONE);
            AppListHelper.openAppInfo(MainActivity.llHomeSearch.getContext(), packageName);
            break;

        default:
            final Dialog dialog = (Dialog) target;
            dialog.dismiss();
            final SharedPreferences.Editor pref = MainActivity.settingsStore.editor;
            // Uses the shared editor from settingsStore; apply saves the change without blocking
            // the click handler.
            pref.putBoolean("instruction", false);
            pref.apply();
            // pendingAction is assigned before showInterstitialAd is called, so it already holds
            // "Interstitial" while that method runs.
            MainActivity.pendingAction = "Interstitial";
            MainActivity.showInterstitialAd();
            break;
        }
    }
}
