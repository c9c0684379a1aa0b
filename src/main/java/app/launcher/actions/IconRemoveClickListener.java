package app.launcher.actions;

import android.os.UserHandle;
import android.view.View;

import java.util.ArrayList;

import app.ui.listeners.LauncherState;
import app.storage.HiddenAppStore;

public final class IconRemoveClickListener implements View.OnClickListener {

    public final String label;
    public final UserHandle user;

    public IconRemoveClickListener(final UserHandle user, final String label) {
        this.label = label;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        // The key is label joined with the user's string form. A null user appends "null".
        final String key = label + user;
        // When the key is not hidden, the first matching Icon shortcut is removed. Otherwise the
        // key goes to hide().
        if (!HiddenAppStore.contains(key)) {
            ArrayList<AppEntry> shortcuts = LauncherState.shortcuts;
            for (int i = 0; i < shortcuts.size(); i++) {
                // Null entries are skipped. The user is compared only when the shortcut has one.
                if (shortcuts.get(i) != null && shortcuts.get(i).type.equals("Icon") && (shortcuts.get(i).user != null
                        ? shortcuts.get(i).packageName.equals(label) && shortcuts.get(i).user.equals(user)
                        : shortcuts.get(i).packageName.equals(label))) {
                    LauncherAppManager.removeShortcut(i);
                    break;
                }
            }
        } else {
            HiddenAppStore.add(key);
        }
    }
}
