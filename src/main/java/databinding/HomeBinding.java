/*
 * Holds the home screen's AbsoluteLayout, whose children are placed by pixel x and y, along with
 * the home GridView.
 */
package databinding;

import android.widget.AbsoluteLayout;
import android.widget.GridView;

/**
 * View binding of the home screen (include @id/included_home). Built by
 * MainActivity.bindMainLayout, which looks up every view by id; the fields hold those views.
 */
public final class HomeBinding {

    public final AbsoluteLayout absoluteHome;
    public final GridView gridHome;

    public HomeBinding(AbsoluteLayout absoluteHome, GridView gridHome) {
        this.absoluteHome = absoluteHome;
        this.gridHome = gridHome;
    }
}
