package app.launcher.ui;

import android.content.ClipData;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import app.launcher.actions.AppInfo;
import app.launcher.actions.AppListHelper;
import app.ui.listeners.LauncherState;

import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.R;

/**
 * Xử lý long-click trong {@link GridFolderAdapter}. Khi chưa lock: bắt đầu
 * kéo icon trong folder (dragType = "App_Folder"). Khi đã lock: báo icon
 * đã bị khoá và mở popup của ô đó.
 */
public final class FolderLongClickListener implements View.OnLongClickListener {

    public final GridFolderAdapter gridAdapter;
    public final AppInfo appInfo;

    public FolderLongClickListener(GridFolderAdapter gridAdapter, AppInfo appInfo) {
        this.gridAdapter = gridAdapter;
        this.appInfo = appInfo;
    }

    @Override
    public boolean onLongClick(View v) {
        // The drag source is set before the lock check, so it reads "App_Folder" even when locked
        // and no drag starts.
        MainActivity.dragType = "App_Folder";
        if (!LauncherState.lockHome) {
            LauncherState.draggedApp = appInfo;
            // API 24 (N) and up go through DragHelper. Older versions call View.startDrag with
            // flags 0. Both pass the view itself as local state.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                DragHelper.startDrag(v, ClipData.newPlainText("App_Folder", "Drag Icon"), new View.DragShadowBuilder(v), v);
            } else {
                v.startDrag(ClipData.newPlainText("App_Folder", "Drag Icon"), new View.DragShadowBuilder(v), v, 0);
            }
        } else {
            Toast.makeText(gridAdapter.context,
                    gridAdapter.context.getResources().getString(R.string.locedIcon), Toast.LENGTH_SHORT).show();
            // The item's user may be null for the default profile.
            AppListHelper.showAppMenu(v, "Grid_Folder", appInfo.componentName, appInfo.packageName, appInfo.user);
        }
        // Returns true on both paths so the long press is consumed and no click follows.
        return true;
    }
}
