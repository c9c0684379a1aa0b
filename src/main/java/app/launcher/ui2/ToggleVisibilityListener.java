/*
 * Flips the hidden-app list between VISIBLE and GONE. A list that is INVISIBLE counts as not
 * visible, so a click makes it VISIBLE.
 */
package app.launcher.ui2;

import android.view.View;

import com.syrerio.window11launcher.Ui.SettingsActivity;

public final class ToggleVisibilityListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public ToggleVisibilityListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideAppList.setVisibility(activity.hideAppList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
