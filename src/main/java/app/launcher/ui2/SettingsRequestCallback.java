package app.launcher.ui2;

import com.syrerio.window11launcher.Ui.SettingsActivity;

public final class SettingsRequestCallback extends androidx.activity.result.c_2 {

    public final SettingsLoadCallback owner;

    public SettingsRequestCallback(SettingsLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void d() {
    }

    @Override
    public void c() {
        // Drops the ad reference so it is not reused.
        owner.activity.interstitialAd = null;
    }

    @Override
    public void b() {
        // The ad is cleared before the saved page opens, so the page opens with no ad still held.
        owner.activity.interstitialAd = null;
        owner.activity.openSettingsPage(SettingsActivity.currentPage);
    }
}
