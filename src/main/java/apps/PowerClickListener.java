/*
 * A short tap on the start menu's power button becomes a screen lock request sent through
 * MainActivity.
 */
package apps;

import android.view.View;

import com.syrerio.window11launcher.MainActivity;

/**
 * Click on the start menu's power button: locks the screen through the activity's accessibility
 * action (a long press opens the power dialog instead, see PowerLongClickListener).
 */
public final class PowerClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public PowerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The action is named by a plain string, so it must match what sendAccessibilityAction
        // expects.
        activity.sendAccessibilityAction("GLOBAL_ACTION_LOCK_SCREEN");
    }
}
