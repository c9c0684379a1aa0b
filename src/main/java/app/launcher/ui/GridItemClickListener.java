package app.launcher.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.net.Uri;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;

import app.launcher.actions.AppInfo;

// Handles a click to open an app from the grid list
public final class GridItemClickListener implements View.OnClickListener {
    public final GridAppAdapter adapter;
    public final AppInfo app;

    public GridItemClickListener(GridAppAdapter adapter, AppInfo app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        Context context = adapter.context;

        Intent launchIntent;

        // The entry with this package name opens the store page; all others launch their main
        // activity for their own user.
        boolean storeEntry = app.packageName.equals("com.example.window11launcher");

        if (storeEntry) {
            launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(launchIntent);

            MainActivity.llHomeStart.setVisibility(View.GONE);
        } else {
            // The overlay is hidden before launching, but only when it is showing.
            if (MainActivity.layoutPopup.getVisibility() == View.VISIBLE) {
                MainActivity.layoutPopup.setVisibility(View.GONE);
            }

            LauncherApps launcher = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);

            try {
                // Clip bounds serve as the launch animation's source bounds; on a listed failure
                // it falls back to the launch intent, with NEW_TASK for a non-Activity context,
                // when the package still has one.
                launcher.startMainActivity(app.componentName, app.user, view.getClipBounds(), null);
            } catch (ActivityNotFoundException | NullPointerException | IllegalStateException
                     | SecurityException e) {
                launchIntent = context.getPackageManager().getLaunchIntentForPackage(app.packageName);

                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    context.startActivity(launchIntent);
                }
            }

            // The app menu is closed on both paths.
            MainActivity.llHomeStart.setVisibility(View.GONE);
        }
    }
}
