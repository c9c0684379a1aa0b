/*
 * Removes a notification from the adapter's list when its row's swipe layout reports closed. It
 * then refreshes the whole list and the badge count. Slides and openings are ignored.
 */
package app.launcher.ui;

import android.service.notification.StatusBarNotification;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.syrerio.window11launcher.MainActivity;

// Handles swipes on a notification item
public final class NotificationSwipeListener implements SwipeRevealLayout.SwipeListener {
    public final NotificationAdapter adapter;
    public final StatusBarNotification notification;

    public NotificationSwipeListener(NotificationAdapter adapter, StatusBarNotification notification) {
        this.adapter = adapter;
        this.notification = notification;
    }

    @Override
    public void onClosed(SwipeRevealLayout view) {
        // Removes the first equal entry. If the entry is already gone the list is unchanged, but
        // the refresh still runs.
        adapter.notifications.remove(notification);

        adapter.notifyDataSetChanged();
        // The badge count follows the list.
        MainActivity.updateNotificationBadge();
    }

    @Override
    public void onSlide(SwipeRevealLayout view, float slideOffset) {}

    @Override
    public void onOpened(SwipeRevealLayout view) {
        // do nothing
    }
}
