package app.ui.listeners;

import app.clock.ClockSource;

/**
 * ClockSource implementation whose onEvent does nothing; events are simply ignored.
 */
public final class AdsInitListener implements ClockSource {

    @Override
    public final void onEvent() {
        // Nothing to do.
    }

}
