/*
 * Places the shared widget popup at the given coordinates and makes it visible.
 */
package app.launcher.actions;

import android.view.View;

import com.syrerio.window11launcher.MainActivity;

/**
 * The widget popup (layoutWidgetPopup): shown at a held widget. Its remove row and close button
 * are handled by MainActivity.onClick, on the widget last long-pressed.
 */
public final class ViewPositioner {

    private ViewPositioner() {
    }

    /**
     * Shows the widget popup with its top-left corner at (x, y), the position of the held widget
     * inside the home area.
     */
    public static void placeView(View widgetView, int x, int y) {
        // setX and setY place the popup relative to its parent, so x and y must be in that
        // parent's coordinates.
        MainActivity.layoutWidgetPopup.setX(x);
        MainActivity.layoutWidgetPopup.setY(y);
        MainActivity.layoutWidgetPopup.setVisibility(View.VISIBLE);
    }
}
