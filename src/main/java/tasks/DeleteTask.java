/*
 * Holds the id of a deleted folder. When run, it removes every entry whose folderId equals that
 * id; an id with no entries leaves the list as it was.
 */
package tasks;

import app.ui.listeners.LauncherState;

/**
 * Drops the in-memory membership rows (LauncherState.folders) of one deleted folder, mirroring the
 * DELETE FROM data_folder that the caller has already run. Collection.removeIf needs API 24.
 */
public final class DeleteTask implements Runnable {

    public final String folderId;

    public DeleteTask(String folderId) {
        this.folderId = folderId;
    }

    @Override
    public final void run() {
        LauncherState.folders.removeIf(entry -> entry.folderId.equals(folderId));
    }
}
