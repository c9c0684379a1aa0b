/*
 * Opens the app behind a search result row when its name or icon is tapped. A normal app starts
 * through LauncherApps for its stored component and user. If that throws one of the listed
 * exceptions, the package's launch intent is tried instead. The store entry opens a fixed web
 * page. After either branch, every click hides the home search panel, records the app as recent
 * and hides the keyboard, in that order, whether or not anything started.
 */
package app.launcher.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.net.Uri;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;

import app.contracts.KeyboardHelper;
import app.launcher.actions.AppInfo;
import app.launcher.actions.LauncherAppManager;

// Handles a click to open an app from the search list
public final class AppLaunchClickListener implements View.OnClickListener {
    /**
     * Supplies the Context used to get system services and to start activities.
     */
    public final AppSearchAdapter adapter;
    public final AppInfo app;

    public AppLaunchClickListener(AppSearchAdapter adapter, AppInfo app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        Context context = adapter.context;
        // The fixed package name marks the store entry, which has no component to launch.
        if (!app.packageName.equals("com.example.window11launcher")) {
            LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
            try {
                // The view's clip bounds are passed as source bounds. They are null when the view
                // has no clip set.
                launcherApps.startMainActivity(app.componentName, app.user, view.getClipBounds(), null);
            } catch (ActivityNotFoundException | NullPointerException | IllegalStateException
                     | SecurityException e) {
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(app.packageName);
                // NEW_TASK lets the start succeed from the adapter's context even when that
                // context is not an Activity. A package with no launchable activity starts nothing.
                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launchIntent);
                }
            }
        } else {
            Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        }

        // Runs after both branches, so the search panel closes even when the fallback found no
        // launch intent.
        MainActivity.llHomeSearch.setVisibility(View.GONE);

        LauncherAppManager.addRecentApp(app);
        KeyboardHelper.hideKeyboard(context, view);
    }
}
