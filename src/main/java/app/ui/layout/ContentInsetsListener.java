package app.ui.layout;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import l0.b0_2;
import l0.j0_2;
import l0.n1_2;

public final class ContentInsetsListener implements b0_2 {
    public final Rect insets;
    public final PagedLayout parent;

    public ContentInsetsListener(PagedLayout layout) {
        this.parent = layout;
        this.insets = new Rect();
    }

    // Dispatches the insets to every child and keeps the smallest result per side.
    @Override
    public final n1_2 a(View view, n1_2 windowInsets) {
        n1_2 applied = j0_2.i(view, windowInsets);
        // If applied.a.m() is true, the applied result is returned as is and no child is visited.
        if (applied.a.m()) {
            return applied;
        }
        // The rect is reused across calls, but it is reset from the applied values before the
        // child pass, so no earlier minimum carries over.
        Rect rect = this.insets;
        rect.left = applied.b();
        rect.top = applied.d();
        rect.right = applied.c();
        rect.bottom = applied.a();
        ViewGroup group = this.parent;
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            n1_2 childInsets = j0_2.b(group.getChildAt(i), applied);
            rect.left = Math.min(childInsets.b(), rect.left);
            rect.top = Math.min(childInsets.d(), rect.top);
            rect.right = Math.min(childInsets.c(), rect.right);
            rect.bottom = Math.min(childInsets.a(), rect.bottom);
        }
        // With no children, the four sides equal the applied values, so nothing is narrowed.
        return applied.f(rect.left, rect.top, rect.right, rect.bottom);
    }
}
