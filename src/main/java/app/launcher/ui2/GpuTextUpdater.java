/*
 * Runnable that copies SettingsActivity's gpuInfo field into its gpuText view, so the value can be
 * filled in first and this posted afterwards to show it.
 */
package app.launcher.ui2;

import com.syrerio.window11launcher.Ui.SettingsActivity;

/**
 * gpuInfo is read when run executes, not at construction. Run it on the UI thread, since it sets a
 * view's text.
 */
public final class GpuTextUpdater implements Runnable {
    public final SettingsActivity activity;

    public GpuTextUpdater(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        activity.gpuText.setText(activity.gpuInfo);
    }
}
