/*
 * Holds a snapshot of one launchable activity: its icon, label, package and activity name, plus
 * its user and component when built from a LauncherActivityInfo.
 */
package app.launcher.actions;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

public final class AppInfo {

    public final Drawable icon;
    public final CharSequence label;
    public final String packageName;
    public final String activityName;
    public UserHandle user;
    public ComponentName componentName;


    @SuppressLint("NewApi")
    public AppInfo(final LauncherActivityInfo info) {
        // Density 0 requests the icon at the default density.
        icon = info.getIcon(0);
        label = info.getLabel();
        packageName = info.getComponentName().getPackageName();
        activityName = info.getName();
        user = info.getUser();
        componentName = info.getComponentName();
    }

    /**
     * Built from a PackageManager query result; user and componentName stay null on this path, so
     * readers must allow for null.
     */
    public AppInfo(final PackageManager packageManager, final ResolveInfo activityInfo) {
        icon = activityInfo.loadIcon(packageManager);
        // The label is copied into a String here.
        label = activityInfo.loadLabel(packageManager).toString();
        packageName = activityInfo.activityInfo.packageName;
        activityName = activityInfo.activityInfo.name;
    }

}
