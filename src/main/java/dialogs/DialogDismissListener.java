/*
 * Turns a click into one of three actions, chosen by an int fixed at construction. The action for
 * mode 0 closes a dialog, mode 1 starts the system home settings, and any other mode switches the
 * settings screen's page. Each branch casts target to the type it needs, so target's runtime type
 * must match the mode.
 */
package dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.Ui.SettingsActivity;

/**
 * One listener for three actions picked by mode: 0 dismisses the Dialog in target, 1 opens the
 * system default-home chooser from the MainActivity in target (the "set as default launcher"
 * prompt), any other value opens the "more apps" page of the SettingsActivity in target.
 */
public final class DialogDismissListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    /**
     * The arguments come as target then mode, the reverse of the field order. A mismatched pair,
     * such as mode 0 with a MainActivity, throws ClassCastException only when the click arrives.
     */
    public DialogDismissListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ((Dialog) target).dismiss();
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                Intent intent = new Intent(Settings.ACTION_HOME_SETTINGS);
                // FLAG_ACTIVITY_NEW_TASK starts the home settings screen as a task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(intent);
                return;
            default:
                // Every mode other than 0 and 1 lands here, for example 2 or -1.
                SettingsActivity settingsActivity = (SettingsActivity) target;
                // The page is set before showInterstitialAd runs, which opens it.
                SettingsActivity.currentPage = "MoreApp";
                settingsActivity.showInterstitialAd();
        }
    }
}
