// Stand-in for the press-down click animation library PushDownAnim (not served by any registry):
// wraps a view, passes click and long-click listeners to it, and shrinks the view slightly while
// it is pressed.
package com.thekhaeng.pushdownanim;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * setPushDownAnimTo wraps one view and sets its touch listener, which replaces any earlier one.
 * The listener cancels any running scale animation, then scales the view to 0.97 on press and back
 * to 1 on release or cancel.
 */
public final class PushDownAnim {
    /** Scale of a pressed view. */
    public static final float PRESSED_SCALE = 0.97f;
    /** Duration of the press and release animations, in ms. */
    public static final long DURATION = 50L;

    public final View view;

    private PushDownAnim(View view) {
        this.view = view;
    }

    /** Wraps the view and gives it the press-down animation. */
    public static PushDownAnim setPushDownAnimTo(View view) {
        PushDownAnim anim = new PushDownAnim(view);
        anim.installTouchHandling();
        return anim;
    }

    /** Sets the view's click listener. */
    public PushDownAnim setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }

    /** Sets the view's long-click listener. */
    public PushDownAnim setOnLongClickListener(View.OnLongClickListener listener) {
        view.setOnLongClickListener(listener);
        return this;
    }

    /**
     * (Re)installs the touch handling that scales the view down while pressed and back on release.
     * It consumes no event, so clicks and long clicks still reach the view.
     */
    @SuppressLint("ClickableViewAccessibility")
    public PushDownAnim installTouchHandling() {
        view.setOnTouchListener((touched, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    animateScale(touched, PRESSED_SCALE);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    animateScale(touched, 1f);
                    break;
                default:
                    break;
            }
            return false;
        });
        return this;
    }

    private static void animateScale(View view, float scale) {
        view.animate().cancel();
        view.animate().scaleX(scale).scaleY(scale).setDuration(DURATION)
                .setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }
}
