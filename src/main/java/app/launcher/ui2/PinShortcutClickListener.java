package app.launcher.ui2;

import android.view.View;

import app.launcher.actions.AppEntry;
import app.launcher.actions.LauncherAppManager;
import app.ui.listeners.LauncherState;

import com.syrerio.window11launcher.MainActivity;

public final class PinShortcutClickListener implements View.OnClickListener {
    public final int index;

    public PinShortcutClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Pinning is skipped when the user of the searchResults entry is null, and then the panels
        // stay as they are.
        if (LauncherState.searchResults.get(index).user != null) {
            // Swaps the panels so the unpin control shows once the entry is pinned.
            MainActivity.llUnShortcutSearch.setVisibility(View.VISIBLE);
            MainActivity.llShortcutSearch.setVisibility(View.GONE);
            // The shortcut copies the fields of searchResults at the same index, with "Icon"
            // as the first argument.
            AppEntry shortcut = new AppEntry("Icon",LauncherState.searchResults.get(index).icon,LauncherState.searchResults.get(index).label, LauncherState.searchResults.get(index).packageName,LauncherState.searchResults.get(index).activityName,LauncherState.searchResults.get(index).user,LauncherState.searchResults.get(index).componentName);
            LauncherAppManager.addShortcut(shortcut);
        }
    }
}
