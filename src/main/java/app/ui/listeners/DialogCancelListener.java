/*
 * Cancels the dialog on any button press, whichever button which names.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
