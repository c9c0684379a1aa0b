/*
 * Click handler for the A-Z list. It closes the app popup, asks LauncherApps to start the item's
 * component for its user, and on failure falls back to the package's launch intent. For one fixed
 * package name it opens a store page instead. Both paths finish by hiding the start panel.
 */
package app.launcher.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.net.Uri;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;

import app.launcher.actions.AppInfo;

/**
 * Launches the tapped app through LauncherApps, so the component opens under the profile in
 * item.user. The launcher's own package entry opens a store URL instead.
 */
public final class AppListLaunchClickListener implements View.OnClickListener {

    public final AppInfo item;
    public final AppListAdapter adapter;

    public AppListLaunchClickListener(AppListAdapter adapter, AppInfo item) {
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {

        // The adapter's context is used for the system service and for every launch, so the
        // listener keeps no Activity reference of its own.
        Context context = adapter.context;

        // The one fixed package name is routed to the store page rather than launched.
        if (!item.packageName.equals("com.example.window11launcher")) {

            LauncherApps launcher = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);

            // The popup is closed before the launch is tried, so it closes even when the launch
            // fails.
            if (MainActivity.layoutPopup.getVisibility() == View.VISIBLE) MainActivity.layoutPopup.setVisibility(View.GONE);

            try {
                // view.getClipBounds() gives the source bounds and is null when the view has no
                // clip set. Only the four exception types caught below reach the fallback; any
                // other exception leaves the method, and the start panel then stays open.
                launcher.startMainActivity(item.componentName, item.user, view.getClipBounds(), null);
            } catch (ActivityNotFoundException | NullPointerException | IllegalStateException | SecurityException e) {

                // Fall back to the package's launch intent, if the package still has one
                if (item.packageName != null) {
                    // Returns null for a package without a launchable activity, and then nothing
                    // starts.
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(item.packageName);
                    // Starting an activity from a non-activity context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            }

        } else {
            // NEW_TASK is set because the adapter's context need not be an Activity.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        // Reached after both branches, so the bottom panel closes after an app launch and after
        // the store link.
        MainActivity.llHomeStart.setVisibility(View.GONE);
    }
}
