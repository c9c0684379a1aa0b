// Stand-in for the swipe-reveal row layout library (not served by any registry). A FrameLayout
// whose last child (the main view) can be dragged sideways to reveal the first child (the view
// behind it). A horizontal drag past the touch slop moves the main view; on release it settles
// open or closed (half the distance, or a fling, decides), and the listeners are told. The view
// behind sets the direction: with layout_gravity end/right the main view slides left, otherwise
// right. Without a view behind, the main view slides the way it is dragged, by its own width.
package com.chauthai.swipereveallayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Touch events run through onInterceptTouchEvent and onTouchEvent into startDrag, dragTo and
 * release, and release hands a target to Settler, which animates translationX and reports the end
 * state. Every state change goes through setState, which drops repeats before telling the
 * DragStateChangeListener. onSlide fires only while dragging, opening or closing. The library
 * takes its drag edge and mode from XML attributes, but this stub reads no attributes of its own.
 */
public class SwipeRevealLayout extends FrameLayout {
    public static final int STATE_CLOSE = 0;
    public static final int STATE_CLOSING = 1;
    public static final int STATE_OPEN = 2;
    public static final int STATE_OPENING = 3;
    public static final int STATE_DRAGGING = 4;

    /** Settle animation length for the whole distance, in ms. */
    private static final long SETTLE_DURATION = 250L;

    /** Told when the layout has settled open or closed after a drag or an animated move. */
    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        /** slideOffset: 0 closed .. 1 fully open. */
        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    /** Told of every state change (STATE_*). */
    public interface DragStateChangeListener {
        void onDragStateChanged(int state);
    }

    /** Moves the main view to a position over time; abort() stops a move in progress where it is. */
    public final class Settler {
        private ValueAnimator animator;

        /** Aborts the move in progress, if any. */
        public void abort() {
            ValueAnimator running = animator;
            animator = null;
            if (running != null) {
                running.cancel();
            }
        }

        void settle(float target, int movingState, final int endState) {
            abort();
            View main = mainView();
            if (main == null) {
                setState(endState);
                return;
            }
            float from = main.getTranslationX();
            int distance = openDistance();
            setState(movingState);
            final ValueAnimator move = ValueAnimator.ofFloat(from, target);
            // The duration scales with the share of the distance left: with a distance of 200, a
            // move from 50 to 200 takes 250*150/200 = 187 ms. The 1 ms floor keeps a zero-length
            // move animated, so onAnimationEnd still sets the end state.
            long duration = distance > 0 ? (long) (SETTLE_DURATION * Math.abs(target - from) / distance) : 0L;
            move.setDuration(Math.max(duration, 1L));
            move.addUpdateListener(animation -> moveMainTo((Float) animation.getAnimatedValue()));
            move.addListener(new AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    // abort() still leads to onAnimationEnd, and this flag stops that call from
                    // setting endState or telling the listener.
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (cancelled) {
                        return;
                    }
                    if (animator == move) {
                        animator = null;
                    }
                    setState(endState);
                    if (swipeListener != null) {
                        if (endState == STATE_OPEN) {
                            swipeListener.onOpened(SwipeRevealLayout.this);
                        } else {
                            swipeListener.onClosed(SwipeRevealLayout.this);
                        }
                    }
                }
            });
            animator = move;
            move.start();
        }
    }

    /** Layout passes made so far. */
    public int onLayoutCount;
    /** When true, the next layout pass puts the main view where the state says. */
    public boolean aborted;
    /** Moves the main view when it settles. */
    public final Settler dragHelper = new Settler();

    private int state = STATE_CLOSE;
    private boolean lockDrag;
    private SwipeListener swipeListener;
    private DragStateChangeListener dragStateListener;

    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float dragStartX;
    private float dragStartTranslation;
    private boolean dragging;
    /** +1 when the main view opens to the right, -1 to the left, 0 while unknown. */
    private int openSign;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    /** Closes the layout; with animate false it jumps there and no SwipeListener is told. */
    public void close(boolean animate) {
        if (animate) {
            dragHelper.settle(0f, STATE_CLOSING, STATE_CLOSE);
            return;
        }
        dragHelper.abort();
        setState(STATE_CLOSE);
        moveMainTo(0f);
    }

    /** Opens the layout; with animate false it jumps there and no SwipeListener is told. */
    public void open(boolean animate) {
        if (animate) {
            dragHelper.settle(openTranslation(), STATE_OPENING, STATE_OPEN);
            return;
        }
        dragHelper.abort();
        setState(STATE_OPEN);
        moveMainTo(openTranslation());
    }

    public void setDragStateChangeListener(DragStateChangeListener listener) {
        this.dragStateListener = listener;
    }

    public void setSwipeListener(SwipeListener listener) {
        this.swipeListener = listener;
    }

    /** When locked, the layout cannot be dragged. */
    public void setLockDrag(boolean lock) {
        this.lockDrag = lock;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        onLayoutCount++;
        // Widths are known now, so a resting layout is put where its state says.
        if (aborted || state == STATE_OPEN || state == STATE_CLOSE) {
            aborted = false;
            if (state == STATE_OPEN) {
                moveMainTo(openTranslation());
            } else if (state == STATE_CLOSE) {
                moveMainTo(0f);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (lockDrag) {
            return false;
        }
        trackVelocity(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && passesSlop(event)) {
                    startDrag(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    recycleVelocity();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag) {
            return super.onTouchEvent(event);
        }
        trackVelocity(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && passesSlop(event)) {
                    startDrag(event);
                }
                if (dragging) {
                    dragTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragTo(event.getX());
                    velocityTracker.computeCurrentVelocity(1000);
                    release(velocityTracker.getXVelocity());
                }
                dragging = false;
                recycleVelocity();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    release(0f);
                }
                dragging = false;
                recycleVelocity();
                return true;
            default:
                return true;
        }
    }

    private boolean passesSlop(MotionEvent event) {
        float dx = Math.abs(event.getX() - downX);
        float dy = Math.abs(event.getY() - downY);
        return dx > touchSlop && dx > dy;
    }

    private void startDrag(MotionEvent event) {
        View main = mainView();
        if (main == null) {
            return;
        }
        dragging = true;
        dragHelper.abort();
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        dragStartX = event.getX();
        dragStartTranslation = main.getTranslationX();
        // The direction is chosen only when a drag starts from closed, so a drag from an open
        // position keeps its sign.
        if (dragStartTranslation == 0f) {
            int sign = behindSign();
            openSign = sign != 0 ? sign : (event.getX() >= downX ? 1 : -1);
        }
        setState(STATE_DRAGGING);
    }

    private void dragTo(float x) {
        float distance = openDistance();
        float target = dragStartTranslation + (x - dragStartX);
        if (openSign > 0) {
            target = Math.max(0f, Math.min(distance, target));
        } else {
            target = Math.max(-distance, Math.min(0f, target));
        }
        moveMainTo(target);
    }

    private void release(float velocityX) {
        View main = mainView();
        int distance = openDistance();
        float opened = main == null || distance == 0 ? 0f : Math.abs(main.getTranslationX()) / distance;
        boolean open;
        // Flings count only along openSign: with openSign -1 and a threshold of 2000, a velocity
        // of -3000 opens.
        if (velocityX * openSign > minFlingVelocity) {
            open = true;
        } else if (velocityX * openSign < -minFlingVelocity) {
            open = false;
        } else {
            open = opened > 0.5f;
        }
        if (open && distance > 0) {
            dragHelper.settle(openSign * distance, STATE_OPENING, STATE_OPEN);
        } else {
            dragHelper.settle(0f, STATE_CLOSING, STATE_CLOSE);
        }
    }

    private void moveMainTo(float translation) {
        View main = mainView();
        if (main == null) {
            return;
        }
        main.setTranslationX(translation);
        if (swipeListener != null && (state == STATE_DRAGGING || state == STATE_OPENING || state == STATE_CLOSING)) {
            int distance = openDistance();
            swipeListener.onSlide(this, distance == 0 ? 0f : Math.abs(translation) / distance);
        }
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (dragStateListener != null) {
            dragStateListener.onDragStateChanged(newState);
        }
    }

    private View mainView() {
        int count = getChildCount();
        return count == 0 ? null : getChildAt(count - 1);
    }

    private View behindView() {
        return getChildCount() >= 2 ? getChildAt(0) : null;
    }

    /** How far the main view moves when open. */
    private int openDistance() {
        View behind = behindView();
        if (behind != null) {
            return behind.getWidth();
        }
        View main = mainView();
        return main == null ? 0 : main.getWidth();
    }

    /** Where the main view rests when open; the direction comes from the view behind unless a drag set it. */
    private float openTranslation() {
        if (openSign == 0) {
            openSign = behindSign();
        }
        return openSign * openDistance();
    }

    /** Opening direction set by the view behind: -1 when it sits at the end/right, +1 otherwise, 0 without one. */
    private int behindSign() {
        View behind = behindView();
        if (behind == null) {
            return 0;
        }
        int gravity = ((LayoutParams) behind.getLayoutParams()).gravity;
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return horizontal == Gravity.RIGHT ? -1 : 1;
    }

    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void recycleVelocity() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
