/*
 * Removes one package from every shared launcher list, recomputes the A-Z section letters from the
 * apps that remain, and tells each adapter to redraw. Everything it touches is static state in
 * LauncherState, MainActivity and SettingsActivity. The notifyDataSetChanged calls are why it runs
 * on the UI thread.
 */
package app.launcher.actions;

import android.annotation.SuppressLint;

import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.Ui.SettingsActivity;

import java.util.ArrayList;

import app.ui.listeners.LauncherState;

/**
 * Runs on the UI thread after a package was removed. Every entry of packageName, in every user
 * profile, leaves the in-memory lists: the apps, the search results, the recent apps, the hidden
 * apps, the open folder's apps, and the home grid (its cells become empty, the grid keeps its
 * size). The section letters are then rebuilt and every adapter over these lists is refreshed.
 * Stored rows are kept.
 */
public final class UiAppUpdateRunnable implements Runnable {

    public final String packageName;

    public UiAppUpdateRunnable(String packageName) {
        this.packageName = packageName;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void run() {
        removePackage(LauncherState.apps);
        removePackage(LauncherState.searchResults);
        removePackage(LauncherState.recentSearchApps);
        removePackage(LauncherState.hiddenApps);
        removePackage(LauncherState.folderApps);
        // Grid cells are set to null rather than removed, so later cells keep their index. Folders
        // are skipped because their packageName field holds a folder id, not a package.
        for (int i = 0; i < LauncherState.shortcuts.size(); i++) {
            AppEntry entry = LauncherState.shortcuts.get(i);
            if (entry != null && !entry.type.equals("Folder") && packageName.equals(entry.packageName)) {
                LauncherState.shortcuts.set(i, null);
            }
        }

        // The same rule as the app scan: one upper-case letter per run of first letters.
        LauncherState.sectionLetters.clear();
        // Example: the labels Apple, apricot and Bank give A, then B. The "a" of apricot equals
        // Apple's "A" in lower case, so it adds no letter, and "B" matches neither "a" nor "A".
        for (int i = 0; i < LauncherState.apps.size(); i++) {
            // Every label must have at least one character for substring(0, 1).
            String current = LauncherState.apps.get(i).label.toString().substring(0, 1);
            if (i == 0) {
                LauncherState.sectionLetters.add(current.toUpperCase());
            } else {
                String previous = LauncherState.apps.get(i - 1).label.toString().substring(0, 1);
                // Only the previous label is compared, so the letters follow the list order. If
                // apps with the same first letter are not next to each other, that letter is added
                // twice.
                if (!current.equals(previous.toUpperCase()) && !current.equals(previous.toLowerCase())) {
                    LauncherState.sectionLetters.add(current.toUpperCase());
                }
            }
        }

        // Each adapter is notified after all the lists are final, so none of them redraws a
        // half-updated list.
        LauncherState.shortcutAdapter.notifyDataSetChanged();
        LauncherState.appGridAdapter.notifyDataSetChanged();
        LauncherState.appListAdapter.notifyDataSetChanged();
        LauncherState.gridFolderAdapter.notifyDataSetChanged();
        MainActivity.viewModel.appSearchAdapter.notifyDataSetChanged();
        MainActivity.viewModel.letterGridAdapter.notifyDataSetChanged();
        // The settings adapter is static and stays null until it has been set, so it is notified
        // only when present.
        if (SettingsActivity.hideAppAdapter != null) {
            SettingsActivity.hideAppAdapter.notifyDataSetChanged();
        }
    }

    private void removePackage(ArrayList<AppInfo> list) {
        // Walks backwards so that removing index i does not shift the entries that are still to be
        // checked.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (packageName.equals(list.get(i).packageName)) {
                list.remove(i);
            }
        }
    }
}
