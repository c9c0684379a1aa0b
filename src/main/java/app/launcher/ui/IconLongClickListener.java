package app.launcher.ui;

import android.content.ClipData;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.R;

import app.launcher.actions.PopupPositioner;
import app.ui.listeners.LauncherState;
import app.util.DpUtils;
import app.widget.WidgetHoldTimer;

/**
 * Long-click ở mỗi ô icon trong grid chính: bắt đầu drag, hoặc (chế độ
 * lock) mở popup Folder / Icon; ô trống mở popup Home.
 */
public final class IconLongClickListener implements View.OnLongClickListener {

    public final HomeGridAdapter owner;
    public final int position;

    public IconLongClickListener(HomeGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // An empty cell opens the Home popup at the view's position without touching any drag
        // state.
        if (owner.items.get(position) == null) {
            PopupPositioner.showPopup(v, "Home", null, (int) v.getX(), (int) v.getY()); // home option
            return true;
        }
        // chỉ ghi vị trí bắt đầu kéo khi chưa có (-1)
        if (MainActivity.dragPosition == -1) {
            MainActivity.dragPosition = position;
        }
        // The drag source is set to "Icon" before the lock check, so it is set even when no drag
        // starts.
        MainActivity.dragType = "Icon";
        if (!LauncherState.lockHome) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                DragHelper.startDrag(v, ClipData.newPlainText("Icon", "Drag Icon"), new View.DragShadowBuilder(v), v);
            } else {
                v.startDrag(ClipData.newPlainText("Icon", "Drag Icon"), new View.DragShadowBuilder(v), v, 0);
            }
        } else {
            // No drag starts while locked, so the start position recorded above is dropped again;
            // otherwise the next unlocked drag would move this cell instead of its own.
            MainActivity.dragPosition = -1;
            // Open popups are cleared before the Folder or Icon popup is shown.
            DpUtils.clearPopups(v);
            if (owner.items.get(position).type.equals("Folder")) {
                PopupPositioner.showPopup(v, "Folder", owner.items.get(position), (int) v.getX(), (int) v.getY()); // folder options
            } else if (owner.items.get(position).type.equals("Icon")) {
                PopupPositioner.showPopup(v, "Icon", owner.items.get(position), (int) v.getX(), (int) v.getY()); // icon options
            } else if (MainActivity.dragType.equals("Widget") && MainActivity.layoutWidgetPopup.getVisibility() == View.GONE) {
                LauncherState.lockTimer = new WidgetHoldTimer(v, MainActivity.dragWidgetId).start();
            }
            // The locked-icon toast appears on every locked long press, after any popup is opened.
            Toast.makeText(owner.context, owner.context.getResources().getString(R.string.locedIcon), Toast.LENGTH_SHORT).show();
        }
        // Every path returns true, consuming the long press.
        return true;
    }
}
