/*
 * Wraps the app's private SharedPreferences file, named after the app_name string resource, and
 * reads three boolean flags, each with its own default.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.syrerio.window11launcher.R;

public final class SettingsStore {
    public SettingsStore(Context context) {
        this.prefs = context.getSharedPreferences(context.getString(R.string.app_name),Context.MODE_PRIVATE);
        // One editor is created per instance and shared; edits made through it persist only when a
        // caller applies or commits them.
        this.editor = this.prefs.edit();
    }

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public final boolean isActive() {
        // This flag defaults to false until it is stored, while circleicon and instruction default
        // to true.
        return prefs.getBoolean("active", false);
    }

    public final boolean isCircleIcon() {
        return prefs.getBoolean("circleicon", true);
    }

    public final boolean isInstructionShown() {
        return prefs.getBoolean("instruction", true);
    }
}
