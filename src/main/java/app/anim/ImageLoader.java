package app.anim;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Press-down animation on a view, with its click and long-click listeners. A thin facade over the
 * push-down animation helper (com.thekhaeng.pushdownanim.PushDownAnim): the factories attach it to a view, the setters hand the
 * listeners to it. The factories and setters go by several names in the code; each name does the
 * same thing.
 */
public final class ImageLoader {

    /** The interpolator of the press-down animation. */
    public static final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    private final com.thekhaeng.pushdownanim.PushDownAnim anim;

    private ImageLoader(View view) {
        this.anim = com.thekhaeng.pushdownanim.PushDownAnim.setPushDownAnimTo(view);
    }

    /** Attaches the press-down animation to view. */
    public static ImageLoader attach(View view) {
        return new ImageLoader(view);
    }

    /** The same as {@link #attach(View)}. */
    public static ImageLoader with(View view) {
        return attach(view);
    }

    /** The same as {@link #attach(View)}. */
    public static ImageLoader from(View view) {
        return attach(view);
    }

    /** The same as {@link #attach(View)}. */
    public static ImageLoader of(View view) {
        return attach(view);
    }

    /** The same as {@link #attach(View)}. */
    public static ImageLoader forView(View view) {
        return attach(view);
    }

    /** Nothing left to do: attaching already installed the press-down touch handling. */
    public ImageLoader prepare() {
        return this;
    }

    /** Sets the view's click listener. */
    public ImageLoader setOnClickListener(View.OnClickListener listener) {
        anim.setOnClickListener(listener);
        return this;
    }

    /** The same as {@link #setOnClickListener(View.OnClickListener)}. */
    public ImageLoader onClick(View.OnClickListener listener) {
        return setOnClickListener(listener);
    }

    /** The same as {@link #setOnClickListener(View.OnClickListener)}. */
    public ImageLoader setOnClick(View.OnClickListener listener) {
        return setOnClickListener(listener);
    }

    /** The same as {@link #setOnClickListener(View.OnClickListener)}. */
    public ImageLoader setListener(View.OnClickListener listener) {
        return setOnClickListener(listener);
    }

    /** Sets the view's long-click listener. */
    public ImageLoader setOnLongClickListener(View.OnLongClickListener listener) {
        anim.setOnLongClickListener(listener);
        return this;
    }

    /** The same as {@link #setOnLongClickListener(View.OnLongClickListener)}. */
    public ImageLoader onLongClick(View.OnLongClickListener listener) {
        return setOnLongClickListener(listener);
    }
}
