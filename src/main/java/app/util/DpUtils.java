/*
 * Static helpers for the launcher UI with no state of their own: a dp-to-pixel conversion, hiding
 * the three popups that are static views of MainActivity, and long-press haptics on a view.
 */
package app.util;

import android.content.res.Resources;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;

/**
 * Pixel sizes and long-press helpers. Density-independent pixels are converted with the system
 * display density, as no Context is at hand at the call sites.
 */
public final class DpUtils {

    /**
     * The class has only static members, and the private constructor keeps it from being
     * instantiated.
     */
    private DpUtils() {
    }

    /**
     * Converts dp to whole pixels. With density 2.75, 200dp gives 550 px.
     */
    public static int dpToPx(float dp) {
        // Math.round rounds halves up, so 1.5dp at density 3.0 gives 4.5, which becomes 5.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Closes the app popup, the home popup and the widget popup, so that the popup the caller opens
     * next is the only one showing.
     */
    public static void clearPopups(View view) {
        // These are static fields of MainActivity, so this only works once they have been
        // assigned.
        MainActivity.layoutPopup.setVisibility(View.GONE);
        MainActivity.layoutHomePopup.setVisibility(View.GONE);
        MainActivity.layoutWidgetPopup.setVisibility(View.GONE);
    }

    /**
     * Long-press haptic feedback on view.
     */
    public static void vibrate(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }
}
