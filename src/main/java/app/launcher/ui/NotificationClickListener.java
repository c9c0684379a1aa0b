package app.launcher.ui;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.service.notification.StatusBarNotification;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.LauncherState;
import com.syrerio.window11launcher.MainActivity;

/**
 * Sends the notification's content intent, then removes the notification from the shared list and
 * its adapter.
 */
public final class NotificationClickListener implements View.OnClickListener {

    public final NotificationAdapter adapter;
    public final StatusBarNotification notification;
    public final NotificationAdapter.NotificationViewHolder holder;

    public NotificationClickListener(NotificationAdapter adapter, StatusBarNotification notification, NotificationAdapter.NotificationViewHolder holder) {
        this.adapter = adapter;
        this.notification = notification;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        try {
            // A notification without a content intent is ignored and stays in the list, as is a
            // second tap on a row whose removal is under way (it has no adapter position).
            if (notification.getNotification().contentIntent != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                PendingIntent pendingIntent = notification.getNotification().contentIntent;
                IntentSender intentSender = pendingIntent.getIntentSender();
                adapter.context.startIntentSender(intentSender, null, 0, 0, 0);
                LauncherState.notificationList.remove(holder.getAdapterPosition());
                LauncherState.notificationAdapter.notifyItemRemoved(holder.getAdapterPosition());
                // The badge count follows the list.
                MainActivity.updateNotificationBadge();
            }
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}
