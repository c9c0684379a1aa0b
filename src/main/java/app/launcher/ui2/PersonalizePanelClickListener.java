/*
 * Handles a tap on the Personalize row of the settings screen. It is bound to one SettingsActivity
 * and, on each tap, rewrites that activity's section layouts, its title and its row backgrounds.
 */
package app.launcher.ui2;

import android.view.View;

import com.syrerio.window11launcher.R;
import com.syrerio.window11launcher.Ui.SettingsActivity;

/**
 * Switches the settings pane to the Personalize section.
 */
public final class PersonalizePanelClickListener implements View.OnClickListener {
    /**
     * The listener writes straight to this activity's view fields, so they must all be initialised
     * before the first click.
     */
    public final SettingsActivity activity;

    public PersonalizePanelClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only the personalize layout stays visible, and the hidden-app list is hidden too. Any
        // new section layout must also be hidden here.
        activity.systemsLayout.setVisibility(View.GONE);
        activity.personalizeLayout.setVisibility(View.VISIBLE);
        activity.appLayout.setVisibility(View.GONE);
        activity.networkLayout.setVisibility(View.GONE);
        activity.hideAppList.setVisibility(View.GONE);
        // The title is set from a string resource, so it follows the device language.
        activity.labelText.setText(R.string.personalize);
        // The personalize row gets background_autosearch_custom and the other three rows get
        // background_input_text_custom, which sets it apart from them.
        activity.personalizeSettingRow.setBackground(activity.getDrawable(R.drawable.background_autosearch_custom));
        // The system, app-hide and network rows share the same background, and the personalize row
        // set above gets a different one.
        activity.systemSettingRow.setBackground(activity.getDrawable(R.drawable.background_input_text_custom));
        activity.appHideSettingRow.setBackground(activity.getDrawable(R.drawable.background_input_text_custom));
        activity.networkSettingRow.setBackground(activity.getDrawable(R.drawable.background_input_text_custom));
    }
}
