/*
 * Holds final view references for the app popup, filled once through the constructor. The eleven
 * parameters follow the field order. Seven of them are LinearLayout, so a swapped argument still
 * compiles and silently binds one row to another's field.
 */
package databinding;

import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding of the app popup of the start menu and search (include @id/included_popup). Built
 * by MainActivity.bindMainLayout, which looks up every view by id; the fields hold those views.
 */
public final class AppPopupBinding {

    public final ConstraintLayout root;
    public final AbsoluteLayout absolute;
    public final ImageView imagePopupHide;
    /**
     * RoundedImageView extends ImageView, so the usual ImageView calls work on the icon.
     */
    public final RoundedImageView imagePopupIcon;
    public final LinearLayout layoutPopup;
    /**
     * From here down, the six LinearLayout fields are in alphabetical order by name, as their
     * parameters are.
     */
    public final LinearLayout llPopupHideapp;
    public final LinearLayout llPopupOpent;
    public final LinearLayout llPopupRemoveapp;
    public final LinearLayout llPopupSetting;
    public final LinearLayout llPopupShortcut;
    public final LinearLayout llUnPopupShortcut;

    public AppPopupBinding(ConstraintLayout root, AbsoluteLayout absolute, ImageView imagePopupHide,
            RoundedImageView imagePopupIcon, LinearLayout layoutPopup, LinearLayout llPopupHideapp,
            LinearLayout llPopupOpent, LinearLayout llPopupRemoveapp, LinearLayout llPopupSetting,
            LinearLayout llPopupShortcut, LinearLayout llUnPopupShortcut) {
        // There are no null checks: a view missing from the layout is stored as null and fails
        // only when it is first used.
        this.root = root;
        this.absolute = absolute;
        this.imagePopupHide = imagePopupHide;
        this.imagePopupIcon = imagePopupIcon;
        this.layoutPopup = layoutPopup;
        this.llPopupHideapp = llPopupHideapp;
        this.llPopupOpent = llPopupOpent;
        this.llPopupRemoveapp = llPopupRemoveapp;
        this.llPopupSetting = llPopupSetting;
        this.llPopupShortcut = llPopupShortcut;
        this.llUnPopupShortcut = llUnPopupShortcut;
    }
}
