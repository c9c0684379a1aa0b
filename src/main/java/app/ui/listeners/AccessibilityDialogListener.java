/*
 * Handles a dialog button by closing the dialog and sending the user to the system accessibility
 * settings.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.syrerio.window11launcher.MainActivity;

public final class AccessibilityDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public AccessibilityDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The result comes back to the activity under its own accessibilityRequestCode, so the
        // activity can match it when the user returns.
        activity.startActivityForResult(
                new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), activity.accessibilityRequestCode);
    }
}
