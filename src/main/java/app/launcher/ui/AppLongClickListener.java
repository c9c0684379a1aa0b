/*
 * Opens the app context menu, anchored to the row's small icon, when a list row is long-pressed.
 */
package app.launcher.ui;

import android.view.View;

import app.launcher.actions.AppInfo;
import app.launcher.actions.AppListHelper;

public final class AppLongClickListener implements View.OnLongClickListener {

    public final AppInfo item;
    public final AppListAdapter.AppViewHolder holder;

    public AppLongClickListener(AppInfo item, AppListAdapter.AppViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The launcher's own entry gets no menu. Returning true still consumes the long press, so
        // no click follows it.
        if (!item.packageName.equals("com.example.window11launcher"))
            if (item.user != null)
                AppListHelper.showAppMenu(holder.appIcon, "List", item.componentName, item.packageName, item.user);
            else AppListHelper.showAppMenu(holder.appIcon, "List", item.componentName, item.packageName, null);
        return true;
    }
}
