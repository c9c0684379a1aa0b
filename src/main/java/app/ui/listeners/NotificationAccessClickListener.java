/*
 * Toggles the notification panel when the app has notification-listener access, and otherwise
 * opens the system screen where that access is granted.
 */
package app.ui.listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;

import app.permission.NotificationAccessChecker;

import launcher.LauncherViewModel;

public final class NotificationAccessClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public NotificationAccessClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (NotificationAccessChecker.hasNotificationAccess(activity.getBaseContext())) {
            if (MainActivity.layoutPopup.getVisibility() == View.VISIBLE)
                MainActivity.layoutPopup.setVisibility(View.GONE);
            if (MainActivity.layoutHomePopup.getVisibility() == View.VISIBLE)
                MainActivity.layoutHomePopup.setVisibility(View.GONE);
            // The start and search panels are hidden regardless of screenRotation, but quick
            // settings and the date panel are hidden only when it is 0.
            MainActivity.llHomeStart.setVisibility(View.GONE);
            MainActivity.llHomeSearch.setVisibility(View.GONE);

            if (MainActivity.screenRotation == 0) {
                activity.llQuickSetting.setVisibility(View.GONE);
                activity.llDate.setVisibility(View.GONE);
            }

            MainActivity.llNotification.setVisibility(MainActivity.llNotification.getVisibility() == View.GONE ?
                    View.VISIBLE : View.GONE);

            MainActivity.llNotification.setClickable(true);

            // The adapter may not exist yet, so it is refreshed only when set, so the panel shows
            // current notifications.
            if (LauncherViewModel.notificationAdapter != null)
                LauncherViewModel.notificationAdapter.notifyDataSetChanged();
        } else {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            // The settings screen is launched in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
