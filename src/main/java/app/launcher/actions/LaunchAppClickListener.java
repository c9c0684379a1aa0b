/*
 * Launches an app from the popup list. It hides the popup if visible, asks LauncherApps to start
 * the stored component for the stored user, and on failure falls back to the package's launch
 * intent.
 */
package app.launcher.actions;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.os.UserHandle;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;

/**
 * An OnClickListener that launches the activity specified by the component and user handle,
 * falling back to the package's launch intent when that fails.
 */
public final class LaunchAppClickListener implements View.OnClickListener {

    public final UserHandle user;
    public final ComponentName component;
    public final String packageName;

    public LaunchAppClickListener(ComponentName componentName, UserHandle userHandle, String packageName) {
        this.component = componentName;
        this.user = userHandle;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View view) {
        LauncherApps launcherApps = (LauncherApps) MainActivity.layoutPopup.getContext().getSystemService(Context.LAUNCHER_APPS_SERVICE);
        if (MainActivity.layoutPopup.getVisibility() == View.VISIBLE) {
            MainActivity.layoutPopup.setVisibility(View.GONE);
        }
        try {
            // The view's clip bounds are passed as the source bounds; getClipBounds returns null
            // when the view has none set.
            launcherApps.startMainActivity(component, user, view.getClipBounds(), null);
        } catch (ActivityNotFoundException | IllegalStateException | NullPointerException | SecurityException e) {
            // Only these four exceptions switch to the fallback, and other exceptions still
            // propagate. With no package name, or no launch intent for it, the click ends without
            // starting anything.
            if (this.packageName != null) {
                Intent launchIntentForPackage = MainActivity.layoutPopup.getContext().getPackageManager().getLaunchIntentForPackage(this.packageName);
                if (launchIntentForPackage != null) {
                    // NEW_TASK starts the app in its own task.
                    launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MainActivity.layoutPopup.getContext().startActivity(launchIntentForPackage);
                }
            }
        }
    }
}
