package app.ui.listeners;

import com.syrerio.window11launcher.MainActivity;

public final class InterstitialAdCallback extends androidx.activity.result.c_2 {
    public InterstitialAdCallback() {
    }

    /**
     * Clears the stored ad, then runs the pending action.
     */
    @Override
    public final void b() {
        MainActivity.interstitialAd = null;
        MainActivity.openPendingAction();
    }

    @Override
    public final void c() {
        // Only clears the stored ad.
        MainActivity.interstitialAd = null;
    }

    @Override
    public final void d() {
    }

}
