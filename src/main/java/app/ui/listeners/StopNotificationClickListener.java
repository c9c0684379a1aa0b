/*
 * Stops one media session, fires a chosen action of its notification, and then drops the
 * controller from the list.
 */
package app.ui.listeners;

import android.app.PendingIntent;
import android.media.session.MediaController;
import android.service.notification.StatusBarNotification;
import android.view.View;

import java.util.List;

public final class StopNotificationClickListener implements View.OnClickListener {
    public final boolean[] flags;
    public final List controllers;
    public final int index;
    public final int actionCount;
    public final StatusBarNotification notification;

    public StopNotificationClickListener(boolean[] flags, List controllers, int index,
                                         int actionCount, StatusBarNotification notification) {
        this.flags = flags;
        this.controllers = controllers;
        this.index = index;
        this.actionCount = actionCount;
        this.notification = notification;
    }

    @Override
    public final void onClick(View view) {
        if (flags[0]) {
            // The flag is cleared before any work, so a repeat press is ignored even if sending
            // fails.
            flags[0] = false;
            ((MediaController) controllers.get(index)).
                    getTransportControls().stop();

            try {
                // Fire the notification action that matches the action count, if any.
                if (actionCount == 2) {
                    notification.getNotification().actions[1].actionIntent.send();
                } else if (actionCount < 5) {
                    if (actionCount > 3)
                        notification.getNotification().actions[3].actionIntent.send();
                } else {
                    notification.getNotification().actions[4].actionIntent.send();
                }
                // The int argument removes by position. This runs only if no send was cancelled,
                // and it shifts the position of any later controllers.
                controllers.remove(index);
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
    }
}
