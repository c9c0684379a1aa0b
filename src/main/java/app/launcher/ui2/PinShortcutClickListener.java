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
        // Pinning is skipped when the user of the visibleApps entry is null, and then the panels
        // stay as they are.
        if (LauncherState.visibleApps.get(index).user != null) {
            // Swaps the panels so the unpin control shows once the entry is pinned.
            MainActivity.unpinPanel.setVisibility(View.VISIBLE);
            MainActivity.pinPanel.setVisibility(View.GONE);
            // The shortcut copies the fields of LauncherState.apps at the same index, with "Icon"
            // as the first argument.
            AppEntry shortcut = new AppEntry("Icon",LauncherState.apps.get(index).icon,LauncherState.apps.get(index).label, LauncherState.apps.get(index).packageName,LauncherState.apps.get(index).activityName,LauncherState.apps.get(index).user,LauncherState.apps.get(index).componentName);
            LauncherAppManager.addShortcut(shortcut);
        }
    }
}
