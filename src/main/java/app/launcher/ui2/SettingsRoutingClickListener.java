/*
 * Picks the action by kind. Kind 0 treats target as a SettingsActivity and opens system data
 * settings, and any other kind treats target as an ActionTarget and calls performAction.
 */
package app.launcher.ui2;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import action.ActionTarget;
import com.syrerio.window11launcher.Ui.SettingsActivity;

public final class SettingsRoutingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SettingsRoutingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // A target of the wrong type for its kind throws ClassCastException.
                SettingsActivity settingsActivity = (SettingsActivity) target;
                // API 28 and later open data usage settings, and older versions open data roaming
                // settings.
                settingsActivity.startActivity(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new Intent(Settings.ACTION_DATA_USAGE_SETTINGS) : new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
                return;
            default:
                ((ActionTarget) target).performAction();
                return;
        }
    }
}
