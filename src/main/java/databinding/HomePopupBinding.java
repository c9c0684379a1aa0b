/*
 * Holds final references to every view of the home popup, assigned once by a sixteen-parameter
 * constructor. Fields and parameters both follow alphabetical order of the names. Twelve
 * parameters are LinearLayout, so argument order is the only guard against wiring one menu row to
 * another's field. A swap compiles and runs but attaches behaviour to the wrong row.
 */
package databinding;

import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding of the home popup of icons, folders and empty cells (include
 * @id/included_home_popup). Built by MainActivity.bindMainLayout, which looks up every view by id;
 * the fields hold those views.
 */
public final class HomePopupBinding {

    public final AbsoluteLayout absolute;
    /**
     * The hide image is a plain ImageView while the icon is a RoundedImageView, so swapping these
     * two arguments would still compile, as RoundedImageView is an ImageView.
     */
    public final ImageView imagePopupHomeHide;
    public final RoundedImageView imagePopupHomeIcon;
    public final LinearLayout layoutHomePopup;
    /**
     * From llPopupAddwidget to popUpSpace, all twelve fields share the type LinearLayout, so when
     * one is added or removed its sorted place must be kept the same in both lists.
     */
    public final LinearLayout llPopupAddwidget;
    public final LinearLayout llPopupHomeDelfolder;
    public final LinearLayout llPopupHomeHideapp;
    public final LinearLayout llPopupHomeOpent;
    public final LinearLayout llPopupHomeRemoveapp;
    public final LinearLayout llPopupHomeRename;
    public final LinearLayout llPopupHomeSetting;
    public final LinearLayout llPopupNewFolder;
    public final LinearLayout llPopupPersonalize;
    public final LinearLayout llUnPopupHomeShortcut;
    /**
     * popUpApp and popUpSpace are plain LinearLayouts like the rows above, and the binding gives
     * them no special role.
     */
    public final LinearLayout popUpApp;
    public final LinearLayout popUpSpace;

    public HomePopupBinding(AbsoluteLayout absolute, ImageView imagePopupHomeHide,
            RoundedImageView imagePopupHomeIcon, LinearLayout layoutHomePopup, LinearLayout llPopupAddwidget,
            LinearLayout llPopupHomeDelfolder, LinearLayout llPopupHomeHideapp, LinearLayout llPopupHomeOpent,
            LinearLayout llPopupHomeRemoveapp, LinearLayout llPopupHomeRename,
            LinearLayout llPopupHomeSetting, LinearLayout llPopupNewFolder, LinearLayout llPopupPersonalize,
            LinearLayout llUnPopupHomeShortcut, LinearLayout popUpApp, LinearLayout popUpSpace) {
        // These are plain assignments with no null checks: a view missing from the layout stays
        // null here and fails only on first use.
        this.absolute = absolute;
        this.imagePopupHomeHide = imagePopupHomeHide;
        this.imagePopupHomeIcon = imagePopupHomeIcon;
        this.layoutHomePopup = layoutHomePopup;
        this.llPopupAddwidget = llPopupAddwidget;
        this.llPopupHomeDelfolder = llPopupHomeDelfolder;
        this.llPopupHomeHideapp = llPopupHomeHideapp;
        this.llPopupHomeOpent = llPopupHomeOpent;
        this.llPopupHomeRemoveapp = llPopupHomeRemoveapp;
        this.llPopupHomeRename = llPopupHomeRename;
        this.llPopupHomeSetting = llPopupHomeSetting;
        this.llPopupNewFolder = llPopupNewFolder;
        this.llPopupPersonalize = llPopupPersonalize;
        this.llUnPopupHomeShortcut = llUnPopupHomeShortcut;
        this.popUpApp = popUpApp;
        this.popUpSpace = popUpSpace;
    }
}
