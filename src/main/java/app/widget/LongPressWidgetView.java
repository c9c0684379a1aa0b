/*
 * Makes a widget's long press reach this host view even when the widget's own children take the
 * touches. On ACTION_DOWN, onInterceptTouchEvent posts one reused LongPressCheck after the system
 * long-press timeout, and ACTION_UP, ACTION_CANCEL or cancelLongPress remove it. When the check's
 * performLongClick is handled, longPressFired is set, and the next intercepted event is taken from
 * the children. A widget that fails to load shows the appwidget_error layout.
 */
package app.widget;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.syrerio.window11launcher.R;

public final class LongPressWidgetView extends AppWidgetHostView {
    /**
     * Created on the first ACTION_DOWN and reused after that, so removeCallbacks with this same
     * instance cancels whatever is still queued.
     */
    public LongPressCheck longPressTask;
    /**
     * Set only by LongPressCheck; cleared by the next intercepted event and by ACTION_DOWN,
     * ACTION_UP, ACTION_CANCEL and cancelLongPress.
     */
    public boolean longPressFired;
    public final LayoutInflater inflater;
    /**
     * Gives the same count as attachCountForPress: that one is read when the check is posted and
     * this one when it runs, so a mismatch means the view was detached and reattached in between.
     */
    public static int attachCountOf(LongPressWidgetView v) {
        return v.getWindowAttachCount();
    }
    public static int attachCountForPress(LongPressWidgetView view) {
        return view.getWindowAttachCount();
    }
    public LongPressWidgetView(Context context) {
        super(context);
        // The layout inflater is used to inflate the appwidget error layout.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getErrorView() {
        // Show the appwidget error layout.
        return this.inflater.inflate(R.layout.appwidget_error, this, false);
    }

    @Override
    public final void cancelLongPress() {
        super.cancelLongPress();
        this.longPressFired = false;
        if (this.longPressTask != null) {
            removeCallbacks(longPressTask);
        }
    }

    /**
     * Keeps focus on this view and off every view inside the widget.
     */
    @Override
    public int getDescendantFocusability() {
        return ViewGroup.FOCUS_BLOCK_DESCENDANTS;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // A long press already fired: consume the rest of the gesture.
        if (this.longPressFired) {
            this.longPressFired = false;
            return true;
        } else {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Set a pending long press task.
                    this.longPressFired = false;
                    if (this.longPressTask == null) {
                        this.longPressTask = new LongPressCheck();
                    }
                    this.longPressTask.attachCountAtPress = attachCountForPress(this);
                    postDelayed(this.longPressTask, ViewConfiguration.getLongPressTimeout());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Clear the long press task.
                    this.longPressFired = false;
                    if (this.longPressTask != null) {
                        removeCallbacks(this.longPressTask);
                    }
                    break;
            }
            // Returning false leaves events with the widget's children until a long press has
            // fired.
            return false;
        }
    }

    public final class LongPressCheck implements Runnable {
        public int attachCountAtPress;

        @Override
        public final void run() {
            LongPressWidgetView hostView = LongPressWidgetView.this;
            // Acts only if the view still has a parent and window focus, the attach count equals
            // the one taken at ACTION_DOWN, no long press has fired yet, and a long-click listener
            // handled the call.
            if (hostView.getParent() != null && hostView.hasWindowFocus() && this.attachCountAtPress == attachCountOf(hostView) && !hostView.longPressFired && hostView.performLongClick()) {
                // Scheduled long press detected. Consume stream.
                hostView.longPressFired = true;
            }
        }
    }
}
