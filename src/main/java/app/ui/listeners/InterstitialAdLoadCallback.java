package app.ui.listeners;

import android.util.Log;

import com.syrerio.window11launcher.MainActivity;

public final class InterstitialAdLoadCallback extends b4.b_2 {
    /**
     * Handles when the ad fails to load.
     */
    @Override
    public final void a(s3.j_2 error) {
        // Logs the error and clears the stored ad.
        Log.i("MyActivity", error.b);
        MainActivity.interstitialAd = null;
    }

    @Override
    public final void b(Object ad) {
        MainActivity.interstitialAd = (b4.a_2) ad;
        MainActivity.interstitialAd.c(new InterstitialAdCallback());
    }

}
