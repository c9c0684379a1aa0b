/*
 * Runs one of three clicks chosen by mode. Mode 0 creates a home-screen folder: it picks the
 * lowest unused "Folder (n)" label and a random unused id among the folder shortcuts in the shared
 * LauncherState.shortcuts list, then places the folder in the first empty slot found by walking
 * down the grid's columns. It then writes the folder to the data_shortcut table and refreshes the
 * shortcut adapter. Mode 1 switches InstructionActivity to its instruction content, and any other
 * mode opens the system tethering settings from SettingsActivity.
 */
package app.launcher.actions;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import app.ui.listeners.LauncherState;
import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.R;
import com.syrerio.window11launcher.Ui.InstructionActivity;
import com.syrerio.window11launcher.Ui.SettingsActivity;

import java.util.concurrent.ThreadLocalRandom;

public final class CreateFolderClickListener implements View.OnClickListener {

    public final int mode;
    public final Context context;

    public CreateFolderClickListener(int mode, Context context) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Counts up from 1 until no Folder shortcut carries the label "Folder (n)"; with
                // "Folder (1)" and "Folder (2)" present, n becomes 3. Null slots are skipped.
                int folderNumber = 0;
                while (true) {
                    folderNumber++;
                    boolean isFree = true;
                    final String folderNumberText = String.valueOf(folderNumber);
                    int j = 0;
                    while (true) {
                        if (j >= LauncherState.shortcuts.size()) {
                            break;
                        } else if (LauncherState.shortcuts.get(j) != null && LauncherState.shortcuts.get(j).type.equals("Folder") && LauncherState.shortcuts.get(j).label.toString().equals("Folder (" + folderNumberText + ")")) {
                            isFree = false;
                            break;
                        } else {
                            j++;
                        }
                    }
                    // Only a free number reaches here; a taken number goes back round the outer
                    // loop to try n+1.
                    if (isFree) {
                        final String label = "Folder (" + folderNumber + ")";
                        while (true) {
                            isFree = true;
                            // nextInt(100, 200) yields 100 to 199; a value already used as a
                            // folder id is rejected and another one is drawn.
                            final int folderId = ThreadLocalRandom.current().nextInt(100, 200);
                            int i2 = 0;
                            while (true) {
                                if (i2 >= LauncherState.shortcuts.size()) {
                                    break;
                                } else if (LauncherState.shortcuts.get(i2) != null && LauncherState.shortcuts.get(i2).type.equals("Folder") && LauncherState.shortcuts.get(i2).id.equals(String.valueOf(folderId))) {
                                    isFree = false;
                                    break;
                                } else {
                                    i2++;
                                }
                            }
                            if (isFree) {
                                final String folderIdText = String.valueOf(folderId);
                                final AppEntry newFolder = new AppEntry("Folder", null, label, folderIdText, "", null, null);
                                // nextSlot holds the next index to test in the current column and
                                // carries over between columns; once a column is full it ends at
                                // or past the list size, so it no longer matches.
                                int nextSlot = 0;
                                boolean placed = false;
                                boolean stillSearching = true;

                                // Look for a free slot column by column, stepping down a row while the slot is taken
                                for (int k = 0; k < LauncherState.columns && stillSearching; k++) {
                                    for (int x = 0; x < LauncherState.shortcuts.size(); x++) {
                                        // Trace with 4 columns and 12 slots where slots 0 and 4
                                        // are taken: at k 0, slot 0 is taken, so nextSlot becomes
                                        // 4; slot 4 is taken, so nextSlot becomes 8; slot 8 is
                                        // empty and receives the folder. The x == k test starts
                                        // each later column at its top slot.
                                        if (x == nextSlot || x == k) {
                                            if (LauncherState.shortcuts.get(x) == null) {
                                                LauncherState.shortcuts.set(x, newFolder);
                                                SQLiteOpenHelper dbHelper = MainActivity.dbHelper;
                                                String index = String.valueOf(x);
                                                String folderLabel = newFolder.label.toString();
                                                // The row stores the slot index as text, the folder
                                                // id as key, the type, and the folder label in the
                                                // packageName column with an empty userHandle; the
                                                // database is closed right after the insert.
                                                SQLiteDatabase db = dbHelper.getWritableDatabase();
                                                ContentValues values = new ContentValues();
                                                values.put("number_shortcut", index);
                                                values.put("keyShortcutApp", newFolder.id);
                                                values.put("typeShortcutApp", "Folder");
                                                values.put("packageName", folderLabel);
                                                values.put("userHandle", "");
                                                db.insert("data_shortcut", null, values);
                                                db.close();
                                                // Clearing stillSearching stops the column loop and
                                                // the break stops the slot loop, so the folder is
                                                // placed at most once.
                                                stillSearching = false;
                                                placed = true;
                                                break;
                                            }
                                            nextSlot = LauncherState.columns + x;
                                        }
                                    }
                                }
                                // The popup is hidden and the grid redrawn only on success;
                                // otherwise the popup stays open and a toast shows the
                                // dont_creat_new_folder string.
                                if (placed) {
                                    MainActivity.layoutHomePopup.setVisibility(View.GONE);
                                    LauncherState.shortcutAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(MainActivity.layoutHomePopup.getContext(), context.getString(R.string.dont_creat_new_folder), Toast.LENGTH_SHORT).show();
                                }
                                // Returning here ends mode 0 whether or not a slot was found, so
                                // control never falls through into case 1.
                                return;
                            }
                        }
                    }
                }
            case 1:
                // Highlights the about tab with the autosearch background, resets the other three
                // tabs, scrolls to the top and shows only the instruction content.
                InstructionActivity instructionActivity = (InstructionActivity) context;
                instructionActivity.instructionScroll.smoothScrollTo(0, 0);
                instructionActivity.aboutTab.setBackground(instructionActivity.getResources().getDrawable(R.drawable.background_autosearch_custom));
                instructionActivity.listAppTab.setBackground(instructionActivity.getResources().getDrawable(R.drawable.background_input_text_custom));
                instructionActivity.homeTab.setBackground(instructionActivity.getResources().getDrawable(R.drawable.background_input_text_custom));
                instructionActivity.permissionTab.setBackground(instructionActivity.getResources().getDrawable(R.drawable.background_input_text_custom));
                instructionActivity.listAppContent.setVisibility(View.GONE);
                instructionActivity.homeContent.setVisibility(View.GONE);
                instructionActivity.permissionContent.setVisibility(View.GONE);
                instructionActivity.instructionContent.setVisibility(View.VISIBLE);
                return;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) context;
                Intent intent = new Intent();
                // Opens the tethering screen by the explicit package and class name of the system
                // Settings app.
                intent.setClassName("com.android.settings", "com.android.settings.TetherSettings");
                settingsActivity.startActivity(intent);
                return;
        }
    }
}
