/*
 * Dispatches a click by mode. Mode 0 closes the home popup and opens a rename dialog for an
 * AppEntry, prefilled with its label, whose buttons dismiss it or save through DialogSaveListener.
 * Any other mode builds a billing client on a SettingsActivity and starts its connection.
 */
package app.launcher.actions;

import android.app.Dialog;
import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import app.launcher.ui2.PurchaseAcknowledger;
import com.thekhaeng.pushdownanim.PushDownAnim;
import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.R;
import com.syrerio.window11launcher.Ui.SettingsActivity;
import dialogs.DialogDismissListener;
import dialogs.DialogSaveListener;
import e2.b_2;

public final class RenameOrSettingsClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public RenameOrSettingsClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                AppEntry entry = (AppEntry) obj;
                MainActivity.layoutHomePopup.setVisibility(View.GONE);
                MainActivity mainActivity = MainActivity.instance;
                final Dialog dialog = new Dialog(mainActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Non-cancelable, so back and outside taps leave it open and only the two buttons
                // close it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.layout_input_rename);
                TextView cancelText = dialog.findViewById(R.id.text_canceDialog);
                TextView okText = dialog.findViewById(R.id.text_okeDialog);
                final EditText renameInput = dialog.findViewById(R.id.input_rename);
                renameInput.setText(entry.label);
                PushDownAnim.setPushDownAnimTo(cancelText).setOnClickListener(new DialogDismissListener(dialog, 0));
                PushDownAnim.setPushDownAnimTo(okText).setOnClickListener(new DialogSaveListener(entry, renameInput, dialog));
                dialog.show();
                // Haptic feedback is enabled on the clicked view before the keyboard-tap pulse is
                // requested.
                view.setHapticFeedbackEnabled(true);
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                return;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                Context applicationContext = settingsActivity.getApplicationContext();
                // The acknowledger is created before the context check, but the billing client is
                // built only once the application context is known to be non-null.
                PurchaseAcknowledger acknowledger = new PurchaseAcknowledger(settingsActivity);
                if (applicationContext == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }
                // The new b_2 replaces any earlier billingClient on the activity before the
                // connection is started.
                settingsActivity.billingClient = new b_2(true, applicationContext, acknowledger);
                settingsActivity.startBillingConnection();
        }
    }
}
