package app.launcher.actions;

import com.syrerio.window11launcher.Ui.SettingsActivity;

import app.ui.listeners.LauncherState;

/**
 * Must run on the UI thread. Refreshes the hidden-app, app-list and app-grid adapters together.
 */
public final class NotifyAdaptersRunnable implements Runnable {

    @Override
    public final void run() {
        SettingsActivity.hideAppAdapter.notifyDataSetChanged();
        LauncherState.appListAdapter.notifyDataSetChanged();
        LauncherState.appGridAdapter.notifyDataSetChanged();
    }
}
