/*
 * Closes the shared popup and starts the system uninstall flow for the package name held in
 * target.
 */
package app.launcher.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;

/**
 * The app popup's uninstall row. Mode 0 closes the popup and asks the system to uninstall the
 * package in target; NEW_TASK lets the request start from the popup's context.
 */
public final class UninstallClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public UninstallClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target must be a String. Any other type throws ClassCastException here, before the popup
        // is closed.
        String packageName = (String) target;
        MainActivity.layoutPopup.setVisibility(View.GONE);
        // The package-scheme URI names the app to uninstall for the delete action.
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainActivity.layoutPopup.getContext().startActivity(uninstallIntent);
    }
}
