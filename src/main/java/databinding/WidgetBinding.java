/*
 * An immutable holder for the widget popup's views. The constructor sets the four final fields
 * once, so every reader gets the same view instances for the life of the binding.
 */
package databinding;

import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * View binding of the widget popup (include @id/included_widget). Built by
 * MainActivity.bindMainLayout, which looks up every view by id; the fields hold those views.
 */
public final class WidgetBinding {

    public final AbsoluteLayout absolute;
    public final ImageView imagePopupWidgetHide;
    public final LinearLayout layoutWidgetPopup;
    public final LinearLayout llPopupWidgetRemove;

    /**
     * Takes the views in the order of the fields. None of them is checked for null.
     */
    public WidgetBinding(AbsoluteLayout absolute, ImageView imagePopupWidgetHide,
            LinearLayout layoutWidgetPopup, LinearLayout llPopupWidgetRemove) {
        this.absolute = absolute;
        this.imagePopupWidgetHide = imagePopupWidgetHide;
        this.layoutWidgetPopup = layoutWidgetPopup;
        this.llPopupWidgetRemove = llPopupWidgetRemove;
    }
}
