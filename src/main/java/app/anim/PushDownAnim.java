package app.anim;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Press-down animation on a view, with its click and long-click listeners. A thin facade over the
 * push-down animation helper (com.thekhaeng.pushdownanim.PushDownAnim): setPushDownAnimTo attaches it to a view, the setters hand
 * the listeners to it.
 */
public final class PushDownAnim {

    /** The interpolator of the press-down animation. */
    public static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private final com.thekhaeng.pushdownanim.PushDownAnim anim;

    private PushDownAnim(View view) {
        this.anim = com.thekhaeng.pushdownanim.PushDownAnim.setPushDownAnimTo(view);
    }

    /** Attaches the press-down animation to view. */
    public static PushDownAnim setPushDownAnimTo(View view) {
        return new PushDownAnim(view);
    }

    /** Nothing left to do: attaching already installed the press-down touch handling. */
    public PushDownAnim prepare() {
        return this;
    }

    /** Sets the view's click listener. */
    public PushDownAnim setOnClickListener(View.OnClickListener listener) {
        anim.setOnClickListener(listener);
        return this;
    }

    /** Sets the view's long-click listener. */
    public PushDownAnim setOnLongClickListener(View.OnLongClickListener listener) {
        anim.setOnLongClickListener(listener);
        return this;
    }
}
