/*
 * Completion callback for the Google Mobile Ads SDK initialization; it takes no action when
 * called.
 */
package app.ui.listeners;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * OnInitializationCompleteListener implementation whose onEvent does nothing; events are simply ignored.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete() {
        // Nothing to do.
    }

}
