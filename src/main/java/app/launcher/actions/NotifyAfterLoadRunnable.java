package app.launcher.actions;

import app.ui.listeners.LauncherState;

public final class NotifyAfterLoadRunnable implements Runnable {

    public final LauncherAppManager.AppLoadTask loadTask;

    public NotifyAfterLoadRunnable(LauncherAppManager.AppLoadTask task) {
        loadTask = task;
    }

    @Override
    public final void run() {
        // The shortcut grid is refreshed only when the finished load placed a home cell. The app
        // list and app grid always refresh.
        if (loadTask.shortcutPlaced) {
            LauncherState.shortcutAdapter.notifyDataSetChanged();
        }
        LauncherState.appListAdapter.notifyDataSetChanged();
        LauncherState.appGridAdapter.notifyDataSetChanged();
    }
}
