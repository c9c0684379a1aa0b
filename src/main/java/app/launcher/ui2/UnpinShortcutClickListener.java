/*
 * Removes the first pinned shortcut that matches the search result at the given index. It then
 * swaps the search panel back to its pin button and shows a toast. If nothing matches, there is no
 * change and no toast.
 */
package app.launcher.ui2;

import android.view.View;
import android.widget.Toast;

import app.launcher.actions.LauncherAppManager;
import app.ui.listeners.LauncherState;

import com.syrerio.window11launcher.MainActivity;

public final class UnpinShortcutClickListener implements View.OnClickListener {
    public final int index;

    public UnpinShortcutClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // A null slot is skipped. If both users are non-null, a match needs the same package and
        // the same user. Otherwise the package name alone decides; for example, a shortcut with a
        // null user matches any result with its package.
        for (int i = 0; i < LauncherState.shortcuts.size(); i++){
            // Remove shortcut
            if (LauncherState.shortcuts.get(i) != null && ((LauncherState.shortcuts.get(i)).user != null
                    && LauncherState.searchResults.get(index).user != null ?
                    ((LauncherState.shortcuts.get(i)).packageName.equals(LauncherState.searchResults.get(index).packageName) && (LauncherState.shortcuts.get(i)).user.equals(LauncherState.searchResults.get(index).user))  :
                    (LauncherState.shortcuts.get(i)).packageName.equals(LauncherState.searchResults.get(index).packageName))){
                LauncherAppManager.removeShortcut(i);
                MainActivity.llUnShortcutSearch.setVisibility(View.GONE);
                MainActivity.llShortcutSearch.setVisibility(View.VISIBLE);
                Toast.makeText(MainActivity.llHomeSearch.getContext(), "Unpin Shortcut", Toast.LENGTH_SHORT).show();
                // Stopping at the first match means only one shortcut is removed. It also avoids
                // going on through a list whose indices were just shifted by the removal.
                break;
            }
        }
    }
}
