/*
 * Handles a click in one of two ways, chosen by mode. Mode 0 treats target as a package name: it
 * hides MainActivity's popup and opens the system app-details settings screen for that package.
 * Any other mode treats target as a Dialog and dismisses it.
 */
package app.launcher.actions;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;

public final class ActionClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public ActionClickListener(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
        case 0:
            // target must have the type that mode expects, or this cast throws ClassCastException.
            String packageName = (String) target;
            MainActivity.layoutPopup.setVisibility(View.GONE);
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // For example, a target of "a.b" gives the data URI package:a.b.
            intent.setData(Uri.parse("package:" + packageName));
            // The screen is started from the root view's context, which is not guaranteed to be an
            // Activity, so a new task is requested.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MainActivity.rootView.getContext().startActivity(intent);
            break;

        default:
            final Dialog dialog = (Dialog) target;
            dialog.dismiss();
            break;
        }
    }
}
