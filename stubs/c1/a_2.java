// Stand-in for the view-binding library's child lookup (ViewBindings.findChildViewById, not served
// here): finds a view by id among the descendants of a view, the view itself excluded.
package c1;

import android.view.View;
import android.view.ViewGroup;

public final class a_2 {

    private a_2() {
    }

    /** The first descendant of rootView with this id, or null; rootView itself is not matched. */
    public static View c(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
