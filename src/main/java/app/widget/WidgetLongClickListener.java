/*
 * Handles a long press on a placed widget by recording in MainActivity that a widget with this id
 * is being dragged. It then starts a drag of the pressed view. If the home screen is locked, it
 * instead places the view back where it stands and shows a toast.
 */
package app.widget;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.R;

import app.ui.listeners.LauncherState;

import app.launcher.ui.DragHelper;

import app.launcher.actions.ViewPositioner;

import app.util.DpUtils;

public final class WidgetLongClickListener implements View.OnLongClickListener {
    public final int widgetId;
    public final Context context;
    public final LongPressWidgetView hostView;

    public WidgetLongClickListener(int widgetId, Context context, LongPressWidgetView hostView) {
        this.widgetId = widgetId;
        this.context = context;
        this.hostView = hostView;
    }

    @Override
    public final boolean onLongClick(View v) {
        MainActivity.dragType = "Widget";
        MainActivity.dragWidgetId = widgetId;
        if (!LauncherState.lockHome) {
            ClipData data = ClipData.newPlainText("Widget", "Drag Widget");
            // API 24 and later go through DragHelper; older versions use View.startDrag with no
            // flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                DragHelper.startDrag(v, data, new View.DragShadowBuilder(v), v);
            } else {
                v.startDrag(data, new View.DragShadowBuilder(v), v, 0);
            }
        } else {
            // Locked: put the view back at its current position
            DpUtils.clearPopups(v);
            ViewPositioner.placeView(v, (int) v.getX(), (int) v.getY());
            Toast.makeText(context, context.getResources().getString(R.string.locedIcon), Toast.LENGTH_SHORT).show();
        }
        // Stored on both paths; returning true marks the long click handled, which lets
        // LongPressCheck set longPressFired.
        MainActivity.longPressWidgetView = hostView;
        return true;
    }
}
