package app.launcher.ui2;

import clock.ClockSource;

/**
 * The ads initialisation listener: onAction does nothing.
 */
public final class NoOpSettingsListener implements ClockSource {
    @Override // clock.ClockSource
    public final void onAction() {
    }
}
