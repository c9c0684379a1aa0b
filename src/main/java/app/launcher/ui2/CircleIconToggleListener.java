/*
 * Applies the round-icon switch: sets LauncherState.roundIcons, saves the switch state under
 * "circleicon" with apply, then rebinds the app list, app grid and shortcut adapters so each
 * visible item reads the new flag.
 */
package app.launcher.ui2;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.syrerio.window11launcher.MainActivity;

import app.ui.listeners.LauncherState;

public final class CircleIconToggleListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        LauncherState.roundIcons = isChecked;
        SharedPreferences.Editor editor = MainActivity.settingsStore.editor;
        editor.putBoolean("circleicon", isChecked);
        editor.apply();
        LauncherState.appListAdapter.notifyDataSetChanged();
        LauncherState.appGridAdapter.notifyDataSetChanged();
        LauncherState.shortcutAdapter.notifyDataSetChanged();
    }
}
