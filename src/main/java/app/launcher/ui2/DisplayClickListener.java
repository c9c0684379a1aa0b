package app.launcher.ui2;

import android.view.KeyEvent;
import android.view.View;

import com.syrerio.window11launcher.Ui.SettingsActivity;

/**
 * target must be a SettingsActivity. Any other KeyEvent.Callback makes the cast in onClick throw a
 * ClassCastException.
 */
public final class DisplayClickListener implements View.OnClickListener {
    public final KeyEvent.Callback target;

    public DisplayClickListener(KeyEvent.Callback target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        SettingsActivity activity = (SettingsActivity) this.target;
        // currentPage is static and shared by every SettingsActivity instance. It is set before
        // showInterstitialAd is called.
        SettingsActivity.currentPage = "Display";
        activity.showInterstitialAd();
    }
}
