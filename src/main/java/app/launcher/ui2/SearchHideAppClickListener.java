/*
 * Handles a tap by hiding one search result's app from the launcher through LauncherAppManager,
 * using its package name and the string form of its user handle.
 */
package app.launcher.ui2;

import android.view.View;

import com.syrerio.window11launcher.MainActivity;

import app.launcher.actions.LauncherAppManager;
import app.ui.listeners.LauncherState;

public final class SearchHideAppClickListener implements View.OnClickListener {
    public final int index;

    public SearchHideAppClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Only the first entry also closes the shortcut panel and view.
        if (index == 0){
            // The best-match info and the app info pane close before the hide call runs.
            MainActivity.inforBestmatch.setVisibility(View.GONE);
            MainActivity.layoutInforAppSearch.setVisibility(View.GONE);
        }
        // The flag is set before the hide call, so it is already true while that call runs.
        LauncherState.hideRequested = true;
        // The user handle is passed as its toString form, so the same package under another
        // profile is hidden separately.
        LauncherAppManager.hideAppFromLauncher(LauncherState.searchResults.get(index).packageName,LauncherState.searchResults.get(index).user.toString());
    }
}
