// Stand-in for the press-down click animation library (not served by any registry): wraps a view,
// passes click and long-click listeners to it, and shrinks the view slightly while it is pressed.
package t6;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class e_2 {
    /** Scale of a pressed view. */
    public static final float PRESSED_SCALE = 0.97f;
    /** Duration of the press and release animations, in ms. */
    public static final long DURATION = 50L;

    public final View a;

    private e_2(View view) {
        this.a = view;
    }

    /** Wraps the view and gives it the press-down animation. */
    public static e_2 e(View view) {
        e_2 anim = new e_2(view);
        anim.d();
        return anim;
    }

    /** Sets the view's click listener. */
    public e_2 b(View.OnClickListener listener) {
        a.setOnClickListener(listener);
        return this;
    }

    /** Sets the view's long-click listener. */
    public e_2 c(View.OnLongClickListener listener) {
        a.setOnLongClickListener(listener);
        return this;
    }

    /**
     * (Re)installs the touch handling that scales the view down while pressed and back on release.
     * It consumes no event, so clicks and long clicks still reach the view.
     */
    @SuppressLint("ClickableViewAccessibility")
    public e_2 d() {
        a.setOnTouchListener((view, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    animateScale(view, PRESSED_SCALE);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    animateScale(view, 1f);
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
