/*
 * Hides one app, identified by package and user, through LauncherAppManager when its popup row is
 * tapped, then closes the shared app popup.
 */
package app.launcher.actions;

import android.os.UserHandle;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;

public final class PopupHideAppClickListener implements View.OnClickListener {

    public final UserHandle user;
    public final String packageName;

    public PopupHideAppClickListener(final UserHandle user, final String packageName) {
        this.user = user;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View view) {
        // A null user becomes an empty string, so the hide call never gets null for the user part.
        String currentUser = user != null ? user.toString() : "";
        LauncherAppManager.hideAppFromLauncher(packageName, currentUser);
        // Runs after the hide call, so the popup closes only once that call has returned.
        MainActivity.layoutPopup.setVisibility(View.GONE);
    }
}
