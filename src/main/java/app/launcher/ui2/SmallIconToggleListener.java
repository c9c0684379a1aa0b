/*
 * Applies the small-icon switch: sets LauncherState.smallIcons, saves it under "smallicon" with
 * apply, and rebinds the app list, app grid and shortcut adapters.
 */
package app.launcher.ui2;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.syrerio.window11launcher.MainActivity;

import app.ui.listeners.LauncherState;

public final class SmallIconToggleListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        LauncherState.smallIcons = isChecked;
        SharedPreferences.Editor editor = MainActivity.settingsStore.editor;
        editor.putBoolean("smallicon", isChecked);
        editor.apply();

        // The flag is already set, so each item bound during the rebind picks up the new size.
        LauncherState.appListAdapter.notifyDataSetChanged();
        LauncherState.appGridAdapter.notifyDataSetChanged();
        LauncherState.shortcutAdapter.notifyDataSetChanged();
    }
}
