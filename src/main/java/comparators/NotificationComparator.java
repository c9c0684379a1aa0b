/*
 * Comparator for sorting StatusBarNotification lists: package names are compared lexically, and
 * ties fall to post time in descending order.
 */
package comparators;

import android.service.notification.StatusBarNotification;

import java.util.Comparator;

/**
 * Order of the notification centre: grouped by package (the adapter shows one header per run of
 * one package), newest first inside a package.
 */
public final class NotificationComparator implements Comparator<StatusBarNotification> {
    @Override
    public int compare(StatusBarNotification a, StatusBarNotification b) {
        int byPackage = a.getPackageName().compareTo(b.getPackageName());
        if (byPackage != 0) {
            return byPackage;
        }
        // The arguments are swapped to sort in descending order: posts at 200 and 100 ms come out
        // with 200 first.
        return Long.compare(b.getPostTime(), a.getPostTime());
    }
}
