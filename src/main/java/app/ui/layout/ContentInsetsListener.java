/*
 * Window-insets listener for a ViewPager. It first applies the insets to the pager itself. If they
 * are not consumed, it hands those same insets to each child in turn, independently of the others.
 * The result keeps, for each side, the smallest system-window inset any child left. The Rect field
 * is scratch space, reused on every call.
 */
package app.ui.layout;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

public final class ContentInsetsListener implements OnApplyWindowInsetsListener {
    public final Rect insets;
    public final ViewPager parent;

    public ContentInsetsListener(ViewPager layout) {
        this.parent = layout;
        this.insets = new Rect();
    }

    // Dispatches the insets to every child and keeps the smallest result per side.
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, windowInsets);
        // If applied.isConsumed() is true, the applied result is returned as is and no child is visited.
        if (applied.isConsumed()) {
            return applied;
        }
        // The rect starts at the pager's own values, so no side can come out larger than them.
        // With zero children, the applied insets come back unchanged.
        Rect rect = this.insets;
        rect.left = applied.getSystemWindowInsetLeft();
        rect.top = applied.getSystemWindowInsetTop();
        rect.right = applied.getSystemWindowInsetRight();
        rect.bottom = applied.getSystemWindowInsetBottom();
        ViewGroup group = this.parent;
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child gets the pager's applied insets, not what the previous child left. So
            // one child consuming an inset does not hide it from the next.
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(group.getChildAt(i), applied);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        // For example, with a top inset of 48, one child consuming it to 0 and another leaving 48,
        // the top returned is 0.
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }
}
