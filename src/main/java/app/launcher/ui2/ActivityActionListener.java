/*
 * Handles one click in two ways, picked by mode. With a nonzero mode the host is a
 * SettingsActivity: the network section is shown, the other sections and the hidden-app list are
 * hidden, and the network row is highlighted. With mode zero the host is an InstructionActivity:
 * it starts MainActivity and closes itself.
 */
package app.launcher.ui2;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.R;
import com.syrerio.window11launcher.Ui.InstructionActivity;
import com.syrerio.window11launcher.Ui.SettingsActivity;

public final class ActivityActionListener implements View.OnClickListener {
    public final AppCompatActivity host;
    /**
     * Any nonzero value selects the settings branch. Zero selects the instruction branch. The host
     * must be the matching activity type, or the cast in onClick throws ClassCastException.
     */
    public final int mode;

    public ActivityActionListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (mode != 0) {
            final SettingsActivity activity = (SettingsActivity) host;
            activity.networkLayout.setVisibility(View.VISIBLE);
            activity.personalizeLayout.setVisibility(View.GONE);
            activity.appLayout.setVisibility(View.GONE);
            activity.systemsLayout.setVisibility(View.GONE);
            activity.hideAppList.setVisibility(View.GONE);
            activity.labelText.setText(R.string.network);
            // The network row gets a different background from the other three rows, which all
            // share one. This is how the selected section is marked.
            activity.networkSettingRow.setBackground(activity.getDrawable(R.drawable.background_autosearch_custom));
            activity.systemSettingRow.setBackground(activity.getDrawable(R.drawable.background_input_text_custom));
            activity.personalizeSettingRow.setBackground(activity.getDrawable(R.drawable.background_input_text_custom));
            activity.appHideSettingRow.setBackground(activity.getDrawable(R.drawable.background_input_text_custom));
        }else {
            final InstructionActivity activity=(InstructionActivity) host;
            Intent intent = new Intent(activity.getBaseContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            // Finishing after the start takes the instruction screen off the back stack, so Back
            // from MainActivity does not return to it.
            activity.finish();
        }
    }
}
