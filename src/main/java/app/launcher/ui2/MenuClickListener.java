/*
 * Picks its action by mode. A nonzero mode treats the host as a SettingsActivity and opens the
 * system Bluetooth settings screen. Mode zero treats the host as an InstructionActivity and calls
 * its resetTabs.
 */
package app.launcher.ui2;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syrerio.window11launcher.Ui.InstructionActivity;
import com.syrerio.window11launcher.Ui.SettingsActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final AppCompatActivity host;
    /**
     * The host must match the mode, or the cast in onClick throws ClassCastException.
     */
    public final int mode;

    public MenuClickListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (mode != 0) {
            SettingsActivity activity = (SettingsActivity) host;
            activity.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        }else {
            InstructionActivity activity = (InstructionActivity) host;
            activity.resetTabs();
        }
    }
}
