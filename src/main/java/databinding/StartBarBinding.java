/*
 * Holds final references to the taskbar's views, set once by the constructor in alphabetical
 * parameter order.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

/**
 * View binding of the taskbar (include @id/included_startbar). Built by
 * MainActivity.bindMainLayout, which looks up every view by id; the fields hold those views.
 */
public final class StartBarBinding {

    public final ImageView imageHomeSearch;
    public final ImageView imageHomeStart;
    public final ImageView imageQuickSetting;
    public final LinearLayout layoutStartbar;
    /**
     * notification is a TextView rather than an ImageView like the buttons around it, so image
     * calls don't apply to it.
     */
    public final TextView notification;
    public final ImageView showRestoWindow;
    /**
     * TextClock updates its own text from the system clock, so nothing in this binding has to
     * refresh it.
     */
    public final TextClock textTimeBar;

    public StartBarBinding(ImageView imageHomeSearch, ImageView imageHomeStart, ImageView imageQuickSetting,
            LinearLayout layoutStartbar, TextView notification, ImageView showRestoWindow,
            TextClock textTimeBar) {
        this.imageHomeSearch = imageHomeSearch;
        this.imageHomeStart = imageHomeStart;
        this.imageQuickSetting = imageQuickSetting;
        this.layoutStartbar = layoutStartbar;
        this.notification = notification;
        this.showRestoWindow = showRestoWindow;
        this.textTimeBar = textTimeBar;
    }
}
