package app.launcher.ui2;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import action.ActionTarget;
import app.launcher.ui.HiddenAppAdapter;
import com.syrerio.window11launcher.Ui.SettingsActivity;

/**
 * kind picks how target is cast. Kind 0 expects a SettingsActivity and any other kind an
 * ActionTarget. A mismatched target throws ClassCastException.
 */
public final class SettingsRoutingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SettingsRoutingClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                HiddenAppAdapter hiddenappadapter = SettingsActivity.hideAppAdapter;
                settingsActivity.getClass();
                // API 28 and up opens data usage settings; older versions open data roaming
                // settings.
                settingsActivity.startActivity(Build.VERSION.SDK_INT >= 28 ? new Intent("android.settings.DATA_USAGE_SETTINGS") : new Intent("android.settings.DATA_ROAMING_SETTINGS"));
                return;
            default:
                ((ActionTarget) obj).performAction();
                return;
        }
    }
}
