/*
 * Switches the settings screen to its apps tab when the row is tapped. It works directly on the
 * public layout, label and row fields of the SettingsActivity it was built with. Each click sets
 * all four layouts and all four row backgrounds, so the result does not depend on which tab was
 * showing before.
 */
package actions;

import android.view.View;

import com.syrerio.window11launcher.R;
import com.syrerio.window11launcher.Ui.SettingsActivity;

/**
 * The settings "Apps" tab row: shows the apps panel (app settings, notifications, hidden apps) and
 * marks its row as the selected one, the same way the other tab rows do.
 */
public final class AppsPanelClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int mode;

    public AppsPanelClickListener(SettingsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Only the apps layout stays visible; the hidden-app list starts closed, as on every tab
        // change.
        activity.systemsLayout.setVisibility(View.GONE);
        activity.personalizeLayout.setVisibility(View.GONE);
        activity.appLayout.setVisibility(View.VISIBLE);
        activity.networkLayout.setVisibility(View.GONE);
        activity.hideAppList.setVisibility(View.GONE);
        // The header label follows the visible panel.
        activity.labelText.setText(R.string.apps);
        // The apps row gets the highlighted background and the other three rows get the plain one.
        // All four are set on every click, so no earlier highlight is left behind.
        activity.appHideSettingRow.setBackground(activity.getDrawable(R.drawable.background_autosearch_custom));
        activity.systemSettingRow.setBackground(activity.getDrawable(R.drawable.background_input_text_custom));
        activity.personalizeSettingRow.setBackground(activity.getDrawable(R.drawable.background_input_text_custom));
        activity.networkSettingRow.setBackground(activity.getDrawable(R.drawable.background_input_text_custom));
    }
}
