/*
 * Handles a tap by starting the system uninstall flow for one search result's package.
 */
package app.launcher.ui2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.listeners.LauncherState;

/**
 * The search detail pane's uninstall row: asks the system to uninstall the package of the entry
 * at index in LauncherState.searchResults. The index is read at click time, like the other
 * detail-pane listeners.
 */
public final class SearchUninstallClickListener implements View.OnClickListener {
    public final int index;

    public SearchUninstallClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // For example, package "a.b" gives the URI "package:a.b" for the delete action.
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + LauncherState.searchResults.get(index).packageName));
        // Started from the tapped view's context without NEW_TASK, unlike the launch listener.
        view.getContext().startActivity(uninstallIntent);
    }
}
