/*
 * Handles a tap by launching a search result's app and then closing the search panel. It first
 * tries LauncherApps.startMainActivity with the entry's component and user. If that throws, it
 * falls back to the package manager's launch intent. One fixed package name is handled apart and
 * opens a view intent instead. Afterwards the entry is recorded as a recent app and the keyboard
 * is hidden.
 */
package app.launcher.ui2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.net.Uri;
import android.view.View;

import app.contracts.KeyboardHelper;
import app.launcher.actions.LauncherAppManager;
import app.ui.listeners.LauncherState;

import com.syrerio.window11launcher.MainActivity;

public final class SearchOpenClickListener implements View.OnClickListener {
    public final int index;

    public SearchOpenClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The launcher apps service is fetched on each click from the info pane's context.
        final LauncherApps launcher = (LauncherApps) MainActivity.layoutInforAppSearch.getContext().getSystemService("launcherapps");
        // Stays null when the direct start succeeds, so the startActivity further down is skipped.
        Intent intent = null;
        View host = null;
        // This one package opens a store link instead of launching, and the store view is used as
        // the start context.
        if (LauncherState.searchResults.get(index).packageName.equals("com.example.launcher")) {
            intent = new Intent("android.intent.action.VIEW", Uri.parse("https://store.example/apps/dev?id=0000000000000000000"));
            // setFlags replaces all flags with NEW_TASK alone, whereas the fallback path adds
            // NEW_TASK to the launch intent's own flags.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            host = MainActivity.llHomeSearch;
        } else {
            try {
                // The two nulls are the source bounds and the options bundle, so no launch origin
                // or options are given.
                launcher.startMainActivity(
                        LauncherState.searchResults.get(index).componentName,
                        LauncherState.searchResults.get(index).user,
                        null,
                        null
                );
            } catch (ActivityNotFoundException | NullPointerException | IllegalStateException |
                     SecurityException ignored) {
                // The fallback is taken only after the direct start throws; a null package name,
                // or a package with no launchable activity, leaves no intent, so nothing is started.
                if (LauncherState.searchResults.get(index).packageName != null) {
                    // The lookup takes only the package name, so the entry's user handle plays no
                    // part in the fallback.
                    intent = MainActivity.layoutInforAppSearch.getContext().getPackageManager().getLaunchIntentForPackage(LauncherState.searchResults.get(index).packageName);
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // host is set even when the intent is null; the null check below then skips
                    // the start.
                    host = MainActivity.layoutInforAppSearch;
                }
            }
        }
        // The host is set exactly where an intent is set, so it is non-null here.
        if (intent != null) {
            host.getContext().startActivity(intent);
        }
        // These run after every click, whether the launch succeeded, fell back or started nothing.
        MainActivity.llHomeSearch.setVisibility(View.GONE);
        LauncherAppManager.addRecentApp(LauncherState.searchResults.get(index));
        KeyboardHelper.hideKeyboard(MainActivity.layoutInforAppSearch.getContext(), view);
    }
}
