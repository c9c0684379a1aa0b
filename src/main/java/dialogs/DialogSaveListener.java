/*
 * Renames a home-grid folder when the dialog's button is clicked. The new label goes to the
 * in-memory AppEntry and to the database row keyed by the entry's id. The shared shortcut adapter
 * then redraws the grid before the dialog is dismissed. The listener holds the entry, the field
 * and the dialog from construction, so one listener serves one open dialog.
 */
package dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import com.syrerio.window11launcher.MainActivity;

import app.launcher.actions.AppEntry;
import app.ui.listeners.LauncherState;

/**
 * The OK button of the rename-folder dialog: the folder in entry takes the text of input as its
 * label, in its grid cell and in its data_shortcut row (a folder keeps its label in the
 * packageName column), then the home grid is redrawn and the dialog closed.
 */
public final class DialogSaveListener implements View.OnClickListener {

    public final AppEntry entry;
    public final EditText input;
    public final Dialog dialog;

    public DialogSaveListener(AppEntry entry, EditText input, Dialog dialog) {
        this.entry = entry;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onClick(View view) {
        // The text is taken exactly as typed; an empty field gives an empty label.
        String newLabel = input.getText().toString();
        entry.label = newLabel;
        // The database helper is a static of MainActivity, so the listener needs no Context of its
        // own.
        SQLiteDatabase db = MainActivity.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("packageName", newLabel);
        // Only the row whose keyShortcutApp equals entry.id changes. If no row matches, the update
        // changes nothing, yet the in-memory label has already been changed.
        db.update("data_shortcut", values, "keyShortcutApp=?", new String[]{entry.id});
        db.close();
        // The redraw comes after both writes, so the cells are rebuilt from the new label.
        LauncherState.shortcutAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
