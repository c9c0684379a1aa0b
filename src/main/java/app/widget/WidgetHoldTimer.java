/*
 * Resets a widget one second after it is started. When it finishes, it hides the popups, clears
 * MainActivity's drag flag and moves the view back to the coordinates stored for its id in
 * LauncherState.widgetDataList. Calling cancel() before the second ends skips the whole reset, as
 * CountDownTimer does.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;

import app.ui.listeners.LauncherState;

import app.launcher.actions.ViewPositioner;

import app.util.DpUtils;

/**
 * Hold timer of a widget dragged over a home cell (or long-pressed on a locked home screen): when
 * it finishes it closes the popups, ends the drag and puts the widget back at its stored position.
 * One-shot timer: 1000 ms total with a 1000 ms interval, so only onFinish does work.
 */
public final class WidgetHoldTimer extends CountDownTimer {
    /**
     * view is the view that gets moved back, and widgetId picks the stored entry whose coordinates
     * are used.
     */
    public final View view;
    public final int widgetId;

    public WidgetHoldTimer(View view, int widgetId) {
        super(1000, 1000);
        this.view = view;
        this.widgetId = widgetId;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onFinish() {
        // Hiding the popups first means none of them stays open over the widget once it snaps
        // back.
        DpUtils.clearPopups(view);
        // Disarms the long press before the view is repositioned.
        MainActivity.isDragging = false;
        // There is no break, so if ids repeat the last match wins. With no match, the view stays
        // where it is.
        for (int i = 0; i < LauncherState.widgetDataList.size(); i++) {
            if (LauncherState.widgetDataList.get(i).appWidgetId == widgetId) {
                // The stored localX and localY are passed unchanged to ViewPositioner.placeView.
                ViewPositioner.placeView(view, LauncherState.widgetDataList.get(i).localX, LauncherState.widgetDataList.get(i).localY);
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
