/*
 * Removes a home-screen folder. It hides the home popup and finds the first slot in
 * LauncherState.shortcuts that holds a Folder with this entry's id. It then deletes the folder's
 * rows and its shortcut record, empties the slot and refreshes the adapter. If no slot matches, it
 * shows a toast instead.
 */
package app.launcher.actions;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import app.ui.listeners.LauncherState;
import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.R;
import tasks.DeleteTask;
import tasks.TaskRunner;

public final class DeleteFolderClickListener implements View.OnClickListener {

    public final AppEntry folder;
    public final Context context;

    public DeleteFolderClickListener(AppEntry folder, Context context) {
        this.folder = folder;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        MainActivity.layoutHomePopup.setVisibility(View.GONE);
        final String folderId = this.folder.id;

        boolean deleted = false;
        while (true) {
            // Null slots, non-folder entries and folders with other ids are skipped.
            if (i >= LauncherState.shortcuts.size()) {
                break;
            } else if (LauncherState.shortcuts.get(i) == null || !LauncherState.shortcuts.get(i).type.equals("Folder") || !LauncherState.shortcuts.get(i).id.equals(folderId)) {
                i++;
            } else {
                SQLiteDatabase db = MainActivity.dbHelper.getWritableDatabase();
                // The folder's contents in data_folder are deleted by id before the slot is
                // cleared.
                db.execSQL("DELETE FROM data_folder WHERE id_folder=?", new Object[]{folderId});
                db.close();
                LauncherState.shortcuts.set(i, null);
                // The background DeleteTask is submitted only on API 24 and above; older devices
                // skip it.
                if (Build.VERSION.SDK_INT >= 24) {
                    TaskRunner.run(LauncherState.taskExecutor, new DeleteTask(folderId));
                }
                MainActivity.dbHelper.deleteShortcut(folderId);
                deleted = true;
                break;
            }
        }
        // On failure the popup is already hidden, so only the toast shows.
        if (deleted) {
            LauncherState.shortcutAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this.context, this.context.getString(R.string.cant_delete_folder), Toast.LENGTH_SHORT).show();
        }
    }
}
