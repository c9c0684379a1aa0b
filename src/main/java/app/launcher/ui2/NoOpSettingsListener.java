package app.launcher.ui2;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The ads initialisation listener: onInitializationComplete does nothing.
 */
public final class NoOpSettingsListener implements OnInitializationCompleteListener {
    @Override // OnInitializationCompleteListener
    public final void onInitializationComplete() {
    }
}
