/*
 * Launches the search result at the given index. One hard-coded package name is not launched; a
 * web page is opened for it with ACTION_VIEW instead. Any other entry is started through
 * LauncherApps with its component and user. If that throws, it falls back to the package manager's
 * launch intent. Any intent that is built is started from llHomeSearch's context.
 */
package app.launcher.ui2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.net.Uri;
import android.view.View;

import app.launcher.actions.LauncherAppManager;
import app.ui.listeners.LauncherState;

import com.syrerio.window11launcher.MainActivity;

/**
 * The search panel's best-match card: launches the app at index in LauncherState.searchResults and
 * adds it to the recent apps.
 */
public final class AppLaunchClickListener implements View.OnClickListener {
    public final int index;
    public AppLaunchClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // An entry with a null user is ignored completely: nothing is launched and it is not added
        // to the recent apps. An index at or past the list's size throws IndexOutOfBoundsException
        // here.
        if (LauncherState.searchResults.get(index).user == null) return;

        Intent intent = null;
        if (LauncherState.searchResults.get(index).packageName.equals("com.example.launcher")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/apps/dev?id=0000000000000000000"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // startMainActivity starts the component as the entry's own user profile. The view's
            // clip bounds are passed as source bounds.
            LauncherApps launcher = (LauncherApps) MainActivity.llHomeSearch.getContext().getSystemService(Context.LAUNCHER_APPS_SERVICE);
            try {
                launcher.startMainActivity(
                        LauncherState.searchResults.get(index).componentName,
                        LauncherState.searchResults.get(index).user,
                        view.getClipBounds(),
                        null
                );
            } catch (ActivityNotFoundException | NullPointerException | IllegalStateException |
                     SecurityException ignored) {
                // This fallback runs only when the direct start throws one of the listed
                // exceptions. A package with no launchable activity gives no intent.
                intent = MainActivity.llHomeSearch.getContext().getPackageManager().getLaunchIntentForPackage(LauncherState.searchResults.get(index).packageName);
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            }
        }
        // On the direct-start path intent stays null, so nothing is started a second time. It is
        // also null when the fallback finds no launch intent.
        if (intent != null) {
            MainActivity.llHomeSearch.getContext().startActivity(intent);
        }
        // This runs whichever path was taken, including when neither the direct start nor the
        // fallback launched anything.
        LauncherAppManager.addRecentApp(LauncherState.searchResults.get(index));
    }
}
