package app.launcher.ui2;

import app.launcher.ui.HiddenAppAdapter;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.syrerio.window11launcher.Ui.SettingsActivity;

/**
 * onInitializationComplete only reads SettingsActivity.hideAppAdapter and changes no state.
 */
public final class NoOpSettingsListener implements OnInitializationCompleteListener {
    @Override // OnInitializationCompleteListener
    public final void onInitializationComplete() {
        HiddenAppAdapter hiddenappadapter = SettingsActivity.hideAppAdapter;
    }
}
