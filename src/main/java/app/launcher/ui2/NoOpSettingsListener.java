package app.launcher.ui2;

import app.launcher.ui.HiddenAppAdapter;
import clock.ClockSource;
import com.syrerio.window11launcher.Ui.SettingsActivity;

/**
 * onAction only reads SettingsActivity.hideAppAdapter and changes no state.
 */
public final class NoOpSettingsListener implements ClockSource {
    @Override // clock.ClockSource
    public final void onAction() {
        HiddenAppAdapter hiddenappadapter = SettingsActivity.hideAppAdapter;
    }
}
