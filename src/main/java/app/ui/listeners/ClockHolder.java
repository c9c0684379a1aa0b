package app.ui.listeners;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * OnInitializationCompleteListener implementation whose onInitializationComplete does nothing; events are simply ignored.
 */
public final class ClockHolder implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete() {
        // Nothing to do.
    }

}
