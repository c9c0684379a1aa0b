/*
 * Loads one folder's members from the data_folder table, maps each stored key back to an app in
 * LauncherState.apps, and shows the folder panel with those apps. The list the folder adapter
 * reads is rebuilt on every open.
 */
package app.launcher.folder;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;

import app.launcher.actions.AppInfo;
import app.ui.listeners.LauncherState;

/**
 * Opens the folder panel for one home-grid folder.
 */
public final class FolderOpener {

    private FolderOpener() {
    }

    /**
     * Fills LauncherState.folderApps with the listed apps whose key (package name followed by the
     * user handle's string form) has a data_folder row for folderKey, in row order, shows label as
     * the folder name and makes the folder panel visible. The panel keeps its place in the layout;
     * anchor, x and y name the folder cell that was tapped.
     */
    @SuppressLint("NotifyDataSetChanged")
    public static void open(View anchor, int x, int y, String label, String folderKey) {
        // Cleared first so that apps from the previously opened folder do not remain.
        LauncherState.folderApps.clear();
        Cursor cursor = MainActivity.dbHelper.getReadableDatabase().rawQuery(
                "SELECT key_app_folder FROM data_folder WHERE id_folder=?", new String[]{folderKey});
        // A stored key with no matching app, such as one for an app no longer listed, is skipped.
        // Each key adds at most one app.
        while (cursor.moveToNext()) {
            String appKey = cursor.getString(0);
            for (AppInfo app : LauncherState.apps) {
                // Example: a package p with a null user only matches a stored key of "pnull".
                if ((app.packageName + app.user).equals(appKey)) {
                    LauncherState.folderApps.add(app);
                    break;
                }
            }
        }
        cursor.close();
        MainActivity.nameFolder.setText(label);
        // Notified after the list is filled, so the panel draws the new members.
        LauncherState.gridFolderAdapter.notifyDataSetChanged();
        MainActivity.layoutFolder.setVisibility(View.VISIBLE);
    }
}
