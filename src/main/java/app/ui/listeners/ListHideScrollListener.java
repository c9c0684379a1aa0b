/*
 * Closes the shared popup on any scroll of the watched view; the scroll offsets are not read.
 */
package app.ui.listeners;

import android.view.View;

import com.syrerio.window11launcher.MainActivity;

public final class ListHideScrollListener implements View.OnScrollChangeListener {
    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (MainActivity.layoutPopup.getVisibility() == View.VISIBLE) {
            MainActivity.layoutPopup.setVisibility(View.GONE);
        }
    }
}
