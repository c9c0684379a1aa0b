/*
 * On a tap, either removes the app's first "Icon" cell from the home grid or, when the app's key
 * is already in HiddenAppStore, passes that key to HiddenAppStore.add. The key is built the same
 * way as the icon-cache and folder keys.
 */
package app.launcher.actions;

import android.os.UserHandle;
import android.view.View;

import java.util.ArrayList;

import app.ui.listeners.LauncherState;
import app.storage.HiddenAppStore;

public final class RemoveShortcutClickListener implements View.OnClickListener {

    public final String packageName;
    public final UserHandle user;

    public RemoveShortcutClickListener(final UserHandle user, final String packageName) {
        this.packageName = packageName;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        // The key is packageName joined with the user's string form. A null user appends "null".
        final String key = packageName + user;
        // When the key is not hidden, the first matching Icon shortcut is removed. Otherwise the
        // key goes to hide().
        if (!HiddenAppStore.contains(key)) {
            // The live shared grid list, read at click time.
            ArrayList<AppEntry> shortcuts = LauncherState.shortcuts;
            for (int i = 0; i < shortcuts.size(); i++) {
                // Null entries are skipped. The user is compared only when the shortcut has one.
                if (shortcuts.get(i) != null && shortcuts.get(i).type.equals("Icon") && (shortcuts.get(i).user != null
                        ? shortcuts.get(i).packageName.equals(packageName) && shortcuts.get(i).user.equals(user)
                        : shortcuts.get(i).packageName.equals(packageName))) {
                    // removeShortcut receives the index of the cell. The loop breaks right after
                    // the call, so at most one cell is removed and no index is used after the list
                    // may have changed.
                    LauncherAppManager.removeShortcut(i);
                    break;
                }
            }
        } else {
            // Reached only when the key is already present in the store.
            HiddenAppStore.add(key);
        }
    }
}
