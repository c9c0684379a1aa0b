/*
 * Opens the app menu, anchored to the cell's small icon, on a long press of any entry except the
 * store entry. It always returns true, so the long press counts as handled even for the store
 * entry, which shows nothing.
 */
package app.launcher.ui;

import android.view.View;

import app.launcher.actions.AppInfo;
import app.launcher.actions.AppListHelper;

// Handles a long click on a grid list item
public final class GridItemLongClickListener implements View.OnLongClickListener {
    public final AppInfo app;
    public final GridAppAdapter.GridAppViewHolder viewHolder;

    public GridItemLongClickListener(AppInfo app, GridAppAdapter.GridAppViewHolder viewHolder) {
        this.app = app;
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        if (!app.packageName.equals("com.example.window11launcher")) {
            if (app.user != null) {
                AppListHelper.showAppMenu(viewHolder.iconView, "Grid_App", app.componentName, app.packageName, app.user);
            } else {
                AppListHelper.showAppMenu(viewHolder.iconView, "Grid_App", app.componentName, app.packageName, null);
            }
        }

        return true;
    }
}
