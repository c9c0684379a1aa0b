/*
 * Installs test apps into Robolectric's PackageManager and LauncherApps shadows, so both ways the
 * launcher can list apps see the same entries. Each app gets one exported MAIN/LAUNCHER activity
 * named pkg.Main, which disableLauncherActivity can later turn off. StartingLauncherApps stands in
 * for the system when the launcher calls startMainActivity: it records an ordinary activity start,
 * or throws when the package has no launch intent.
 */
package com.syrerio.window11launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Process;
import android.os.UserHandle;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Test apps installed through Robolectric's shadows, and the system side of launching them. */
final class InstalledApps {
    /**
     * Holds only static helpers.
     */
    private InstalledApps() {
    }

    /** Installs a plain app of the current user; see {@link #install(String, String, int, UserHandle)}. */
    static void install(String pkg, String label) {
        install(pkg, label, 0, Process.myUserHandle());
    }

    /**
     * Installs pkg with the given ApplicationInfo flags and one exported MAIN/LAUNCHER activity
     * pkg.Main, as PackageManager lists it and as LauncherApps lists it for user.
     */
    static void install(String pkg, String label, int flags, UserHandle user) {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        app.nonLocalizedLabel = label;
        app.flags = flags;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = pkg + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = app;
        // Marked exported, as a launcher entry must be to be started by another app.
        activity.exported = true;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = app;
        // The package is installed first, then its activity, then the filter that lets a
        // MAIN/LAUNCHER query resolve to pkg.Main.
        shadowOf(context.getPackageManager()).installPackage(info);
        shadowOf(context.getPackageManager()).addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(new ComponentName(pkg, activity.name), filter);
        // LauncherActivityInfo has no public constructor, so it is built by reflection from the
        // activity, a fully loaded install state and the given user.
        LauncherActivityInfo launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context), ClassParameter.from(LauncherActivityInfoInternal.class,
                        new LauncherActivityInfoInternal(activity, new IncrementalStatesInfo(false, 1f, 0L), user)));
        // The LauncherApps shadow lists this entry for user, which is where the launcher's scan
        // finds it.
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(user, launcherInfo);
    }

    /** Disables pkg's launcher activity, as an app does to hide its icon. */
    static void disableLauncherActivity(String pkg) {
        // Only the pkg.Main component is disabled; the package stays installed and still appears
        // in the LauncherApps shadow.
        RuntimeEnvironment.getApplication().getPackageManager().setComponentEnabledSetting(new ComponentName(pkg, pkg + ".Main"),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
    }

    /**
     * The system side of LauncherApps.startMainActivity: it starts the app's main activity, and
     * throws for a package that has none.
     */
    @Implements(LauncherApps.class)
    public static class StartingLauncherApps extends ShadowLauncherApps {
        @Implementation
        protected void startMainActivity(ComponentName component, UserHandle user, Rect bounds, Bundle options) {
            // The launch intent lookup goes through the package manager, so a package with no
            // launch intent reaches the exception that the system would raise.
            if (RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(component.getPackageName()) == null) {
                throw new ActivityNotFoundException(component.flattenToShortString());
            }
            // The start is made from the application context, hence NEW_TASK; it is recorded on
            // the application shadow, where tests read it back.
            RuntimeEnvironment.getApplication().startActivity(new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER).setComponent(component)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
