/*
 * Handles a tap by opening the system app-info screen for one search result's package, chosen by
 * an index fixed at construction.
 */
package app.launcher.ui2;

import android.view.View;

import app.launcher.actions.AppListHelper;
import app.ui.listeners.LauncherState;

import com.syrerio.window11launcher.MainActivity;

public final class SearchAppInfoClickListener implements View.OnClickListener {
    /**
     * Index into LauncherState.searchResults; it must be in range when clicked, or get throws.
     */
    public final int index;

    public SearchAppInfoClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The index is read at click time, so if searchResults changes after construction,
        // another entry is targeted.
        AppListHelper.openAppInfo(MainActivity.rootView.getContext(), LauncherState.searchResults.get(index).packageName);
    }
}
