/*
 * Applies the icon-label switch: updates LauncherState.hideLabels, saves the switch state with
 * apply, then rebinds the app list and app grid adapters; the shortcut adapter is not rebound.
 */
package app.launcher.ui2;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.syrerio.window11launcher.MainActivity;

import app.ui.listeners.LauncherState;

public final class ShowIconLabelToggleListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The switch means "show labels" and the adapters read the opposite flag, hideLabels.
        LauncherState.hideLabels = !isChecked;
        SharedPreferences.Editor editor = MainActivity.settingsStore.editor;
        // The saved value is the switch state itself, not the inverted flag, so a stored true
        // means labels shown.
        editor.putBoolean("showIconLabel", isChecked);
        editor.apply();
        LauncherState.appListAdapter.notifyDataSetChanged();
        LauncherState.appGridAdapter.notifyDataSetChanged();
    }
}
