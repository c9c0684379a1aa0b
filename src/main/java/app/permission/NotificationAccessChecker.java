/*
 * Checks notification-listener access by asking NotificationManagerCompat for the packages that
 * have an enabled listener and looking for this app's own package name.
 */
package app.permission;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Tells whether the user has granted this app notification access, i.e. whether its
 * notification listener (Service.NotifycationWindow11Receive) is enabled.
 */
public final class NotificationAccessChecker {

    private NotificationAccessChecker() {
    }

    public static boolean hasNotificationAccess(Context context) {
        // The set is read fresh on each call, so a grant made in system settings shows on the next
        // check.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }
}
