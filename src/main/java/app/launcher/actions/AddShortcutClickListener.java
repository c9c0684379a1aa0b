/*
 * Finds an app in LauncherState.apps by package name and user, copies it into a new "Icon"
 * AppEntry and passes that entry to LauncherAppManager.addShortcut. The listener is bound to one
 * app when it is built, and each tap repeats the scan.
 */
package app.launcher.actions;

import android.os.UserHandle;
import android.view.View;

import java.util.ArrayList;

import app.ui.listeners.LauncherState;

/**
 * Adds one "Icon" shortcut for the first installed app whose package name equals packageName.
 */
public final class AddShortcutClickListener implements View.OnClickListener {

    public final String packageName;
    public final UserHandle user;

    public AddShortcutClickListener(final UserHandle user, final String packageName) {
        this.packageName = packageName;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        // The shared list is read at click time, so apps added or removed since the listener was
        // built are taken into account.
        ArrayList<AppInfo> apps = LauncherState.apps;

        // A linear scan. If no app matches, nothing is added and no error is raised.
        for (int i = 0; i < apps.size(); i++) {
            AppEntry app;
            // An app with a user must match both package and user. An app without one matches on
            // package alone. The loop stops after the first match, so duplicates add one shortcut.
            if (apps.get(i).user != null) {
                if (apps.get(i).packageName.equals(packageName) && apps.get(i).user.equals(user)) {
                    // Every field is copied from the matching AppInfo. The entry's id becomes the
                    // package name through AppEntry's constructor.
                    app = new AppEntry("Icon", apps.get(i).icon, apps.get(i).label, apps.get(i).packageName,
                            apps.get(i).activityName, apps.get(i).user, apps.get(i).componentName);
                    LauncherAppManager.addShortcut(app);
                    break;
                }
            } else if (apps.get(i).packageName.equals(packageName)) {
                app = new AppEntry("Icon", apps.get(i).icon, apps.get(i).label, apps.get(i).packageName,
                        apps.get(i).activityName, apps.get(i).user, apps.get(i).componentName);
                LauncherAppManager.addShortcut(app);
                break;
            }
        }
    }
}
