package app.launcher.actions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.view.View;

import app.launcher.folder.FolderOpener;

import com.syrerio.window11launcher.MainActivity;

/**
 * Click handler for a home-screen item. Entries keyed "Icon" launch their app; any other key opens
 * a folder at the anchor view's position.
 */
public final class AppItemClickListener implements View.OnClickListener {
    public final String entryType;
    public final AppEntry item;
    public final View anchorView;

    public AppItemClickListener(String entryType, AppEntry appEntry, View anchorView) {
        this.entryType = entryType;
        item = appEntry;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View view) {
        // An open context menu is dismissed before acting.
        if (MainActivity.layoutHomePopup.getVisibility() == View.VISIBLE) {
            MainActivity.layoutHomePopup.setVisibility(View.GONE);
        }
        if (entryType.equals("Icon")) {
            LauncherApps launcherApps = (LauncherApps) MainActivity.rootView.getContext().getSystemService(
                    Context.LAUNCHER_APPS_SERVICE);
            try {
                // Launching through LauncherApps starts the activity under the entry's own user
                // profile. The view's clip bounds serve as the source rect.
                launcherApps.startMainActivity(
                        item.componentName,
                        item.user,
                        view.getClipBounds(), null);
            } catch (ActivityNotFoundException | NullPointerException | IllegalStateException | SecurityException exception) {
                // Fallback when the profile launch throws: the package's launch intent is started
                // in the current user. NEW_TASK lets it start from a non-activity context. A
                // package with no launchable activity gives no intent, and nothing is started.
                if (item.packageName != null) {
                    Intent launchIntent = MainActivity.rootView.getContext().getPackageManager().getLaunchIntentForPackage(item.packageName);
                    if (launchIntent != null) {
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        MainActivity.rootView.getContext().startActivity(launchIntent);
                    }
                }
            }
        } else {
            // The folder key is item.packageName + item.user, or the bare package name when no user is
            // set.
            String appKey = item.user != null ? item.packageName + item.user : item.packageName;
            FolderOpener.open(anchorView,
                    (int) anchorView.getX(), (int) anchorView.getY(),
                    String.valueOf(item.label),
                    appKey);
        }
    }
}
