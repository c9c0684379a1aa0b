/*
 * Stores the lock-home switch in two places: the live flag LauncherState.lockHome and the
 * "lockHome" key, saved through the shared settings editor with apply; no adapter is rebound.
 */
package app.launcher.ui2;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.syrerio.window11launcher.MainActivity;

import app.ui.listeners.LauncherState;

public final class LockHomeToggleListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        LauncherState.lockHome = isChecked;
        SharedPreferences.Editor editor = MainActivity.settingsStore.editor;
        editor.putBoolean("lockHome", isChecked);
        editor.apply();
    }
}
