/*
 * Handles a tap on clear all by sending a local broadcast, then updating the launcher's own list
 * and badge without waiting for the listener to act.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.syrerio.window11launcher.MainActivity;

/**
 * "Clear all" of the notification centre: asks the notification listener
 * (Service.NotifycationWindow11Receive, local broadcast "xoathongbao" with "remove_notifi" = "all")
 * to cancel every notification, and empties the panel's list at once.
 */
public final class ClearNotificationsClickListener implements View.OnClickListener {
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onClick(View view) {
        Intent intent = new Intent("xoathongbao");
        intent.putExtra("remove_notifi", "all");
        LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);
        // The shared list is emptied at once rather than after the receiver acts, so the panel
        // clears straight away.
        LauncherState.notificationList.clear();
        // The adapter is null until assigned, so the refresh is skipped if the panel was never
        // built.
        if (LauncherState.notificationAdapter != null) {
            LauncherState.notificationAdapter.notifyDataSetChanged();
        }
        // The badge is updated last, after the list is empty, so it reflects the cleared state.
        MainActivity.updateNotificationBadge();
    }
}
