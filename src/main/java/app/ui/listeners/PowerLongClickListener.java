package app.ui.listeners;

import android.view.View;

import com.syrerio.window11launcher.MainActivity;

import app.util.DpUtils;

public final class PowerLongClickListener implements View.OnLongClickListener {

    public final MainActivity activity;

    public PowerLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Gives long-press haptic feedback, then asks the activity for the power dialog.
     */
    @Override
    public final boolean onLongClick(View view) {
        DpUtils.vibrate(view);
        activity.sendAccessibilityAction("GLOBAL_ACTION_POWER_DIALOG");

        // Returning true consumes the long press, so no regular click follows.
        return true;
    }
}
