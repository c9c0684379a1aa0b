/*
 * Hides the soft keyboard when a scroll happens while the keyboard is open.
 */
package app.ui.listeners;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;

import app.contracts.KeyboardHelper;

public final class KeyboardScrollListener implements View.OnScrollChangeListener {

    public final MainActivity activity;

    public KeyboardScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, final int oldScrollY) {
        View rootView = MainActivity.autocomplete.getRootView();
        Rect rect = new Rect();
        // The visible frame stops at the top of the keyboard. For example, a root bottom of 2400
        // px with a frame bottom of 1500 px leaves 900 px covered. At density 2.75 the limit is
        // 352 px, so the keyboard counts as shown.
        rootView.getWindowVisibleDisplayFrame(rect);
        DisplayMetrics displayMetrics = rootView.getResources().getDisplayMetrics();
        // The keyboard counts as shown when it covers more than 128dp of the root view.
        boolean keyboardShown = rootView.getBottom() - rect.bottom > displayMetrics.density * 128.0F;

        // The keyboard is hidden only when it is shown and oldScrollY is below zero; any other
        // scroll leaves it alone.
        if (keyboardShown &&
                oldScrollY < 0)
            KeyboardHelper.hideKeyboard(activity.getBaseContext(), view);
    }
}
