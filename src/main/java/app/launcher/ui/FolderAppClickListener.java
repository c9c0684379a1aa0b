/*
 * Launches an app tapped in the folder grid through LauncherApps for its user profile, with the
 * package launch intent as the fallback, and then hides the folder panel. It uses the popup and
 * folder views held statically by MainActivity.
 */
package app.launcher.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;

import app.launcher.actions.AppInfo;

// Handles a click to open an app from the folder grid
public final class FolderAppClickListener implements View.OnClickListener {
    public final GridFolderAdapter adapter;
    public final AppInfo app;

    public FolderAppClickListener(GridFolderAdapter adapter, AppInfo app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context, used both for the launcher service and for the fallback start.
        Context context = adapter.context;

        // The overlay is hidden before launching, and the app menu closes afterwards whether the
        // launch worked directly or through the fallback.
        if (MainActivity.layoutPopup.getVisibility() == View.VISIBLE) {
            MainActivity.layoutPopup.setVisibility(View.GONE);
        }

        LauncherApps launcherApps;

        launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);

        try {
            // On a listed failure the package's launch intent is used instead, with NEW_TASK
            // because the adapter's context may not be an Activity; a package with no launchable
            // activity starts nothing.
            launcherApps.startMainActivity(app.componentName, app.user, view.getClipBounds(), null);
        } catch (ActivityNotFoundException | NullPointerException | IllegalStateException
                 | SecurityException e) {
            // A package with no launchable activity gives null here, and nothing is started.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(app.packageName);
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            }
        }
        // Reached after the direct launch and after the fallback, including when the fallback
        // finds no intent. An exception that is not caught skips it and leaves the folder open.
        MainActivity.layoutFolder.setVisibility(View.GONE);
    }
}
