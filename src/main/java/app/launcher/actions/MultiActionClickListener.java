/*
 * Dispatches a click by mode, casting the target to the type that mode expects. Mode 0 removes an
 * entry's shortcut from the home grid, and mode 1 fires a notification's content intent. Mode 2
 * switches InstructionActivity to its home page, and any other mode opens Wi-Fi settings from
 * SettingsActivity.
 */
package app.launcher.actions;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;

import app.ui.listeners.LauncherState;
import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.R;
import com.syrerio.window11launcher.Ui.InstructionActivity;
import com.syrerio.window11launcher.Ui.SettingsActivity;

public final class MultiActionClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public MultiActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AppEntry entry = (AppEntry) target;

                // Remove from items
                for (int slot = 0; slot < LauncherState.shortcuts.size(); slot++) {

                    // Scans slots in order, removes only the first match and returns; empty slots
                    // are skipped.
                    if (LauncherState.shortcuts.get(slot) != null) {
                        // When the slot has a user, both id and user must match, so the same
                        // package under another user stays; without a user, the id alone decides.
                        if (LauncherState.shortcuts.get(slot).user != null) {
                            if (LauncherState.shortcuts.get(slot).id.equals(entry.id) && LauncherState.shortcuts.get(slot).user.equals(entry.user)) {
                                LauncherAppManager.removeShortcut(slot);
                                return;
                            }
                        } else if (LauncherState.shortcuts.get(slot).id.equals(entry.id)) {
                            LauncherAppManager.removeShortcut(slot);
                            return;
                        }
                    }
                }

                // With no matching slot, nothing is removed and no message is shown.
                return;

            case 1:
                StatusBarNotification sbn = (StatusBarNotification) target;
                PendingIntent contentIntent = sbn.getNotification().contentIntent;
                // Notifications without a content intent are ignored.
                if (contentIntent != null) {
                    IntentSender intentSender = sbn.getNotification().contentIntent.getIntentSender();

                    try {
                        // The intent sender is started with no fill-in intent and zero flag masks
                        // and values.
                        MainActivity.llNotification.getContext().startIntentSender(intentSender, null, 0, 0, 0);
                    } catch (IntentSender.SendIntentException e) {
                        // A failed send is only logged.
                        e.printStackTrace();
                    }
                }
                return;

            case 2:
                // Highlights only the home tab, scrolls to the top and shows only the home
                // content.
                InstructionActivity instructionActivity = (InstructionActivity) target;
                instructionActivity.instructionScroll.smoothScrollTo(0, 0);
                instructionActivity.listAppTab.setBackground(instructionActivity.getResources().getDrawable(R.drawable.background_input_text_custom));
                instructionActivity.permissionTab.setBackground(instructionActivity.getResources().getDrawable(R.drawable.background_input_text_custom));
                instructionActivity.aboutTab.setBackground(instructionActivity.getResources().getDrawable(R.drawable.background_input_text_custom));
                instructionActivity.homeTab.setBackground(instructionActivity.getResources().getDrawable(R.drawable.background_autosearch_custom));
                instructionActivity.listAppContent.setVisibility(View.GONE);
                instructionActivity.permissionContent.setVisibility(View.GONE);
                instructionActivity.instructionContent.setVisibility(View.GONE);
                instructionActivity.homeContent.setVisibility(View.VISIBLE);
                return;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                settingsActivity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                return;
        }
    }
}
