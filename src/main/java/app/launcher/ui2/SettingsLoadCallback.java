package app.launcher.ui2;

import b4.a_2;
import b4.b_2;

import com.syrerio.window11launcher.Ui.SettingsActivity;

import s3.j_2;

public final class SettingsLoadCallback extends b_2 {
    public final SettingsActivity activity;

    public SettingsLoadCallback(final SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final j_2 adError) {
        activity.interstitialAd = null;
    }

    @Override
    public void b(final Object obj) {
        // Stores the ad and then attaches the callback, which clears it again when it fires.
        activity.interstitialAd = (a_2) obj;
        activity.interstitialAd.c(new SettingsRequestCallback(this));
    }
}
