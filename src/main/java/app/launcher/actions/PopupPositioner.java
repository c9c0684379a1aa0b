/*
 * Places and fills MainActivity's shared home popup for the cell that invoked it. It centers the
 * popup on the cell and flips it left or up when it would not fit. It then shows the rows for the
 * given mode and rebinds each row's click listener to the given entry, so every action later runs
 * against that entry.
 */
package app.launcher.actions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;

import app.ui.listeners.LauncherState;
import com.thekhaeng.pushdownanim.PushDownAnim;
import com.syrerio.window11launcher.MainActivity;
import app.icons.IconCache;
import app.util.DpUtils;

/**
 * Controls position and display of the different menus on the screen.
 */
public final class PopupPositioner {

    /**
     * Shows a popup menu near a given {@link View}.
     *
     * @param invoker:   The {@link View} that invoked the popup.
     * @param mode:      A {@link String} value. "Icon" shows the shortcut menu, "Folder" the
     *                   folder menu and "Home" the home screen menu.
     * @param entry:     The shortcut or folder the popup acts on.
     * @param clickedXP: Left edge of the invoking home cell, in pixels.
     * @param clickedYP: Top edge of the invoking home cell, in pixels.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public static void showPopup(View invoker, String mode, AppEntry entry, int clickedXP, int clickedYP) {

        MainActivity.layoutHomePopup.setClickable(true);
        int[] loc = new int[2];

        Context context = invoker.getContext();
        invoker.getLocationOnScreen(loc);
        // The callers pass the cell's corner, so half a cell is added to reach its middle. With
        // cellWidth 270 and clickedXP 540, centerX is 675.
        int centerX = clickedXP + LauncherState.cellWidth / 2;
        // The Y center uses the same half-cell offset, with cellHeight.
        int centerY = clickedYP + LauncherState.cellHeight / 2;

        // Debug log of the 200dp popup width against the space right of the cell's left edge; it
        // does not affect placement.
        Log.d("CheckShowIcon", DpUtils.dpToPx(200.0F) + " x " + (MainActivity.absoluteHome.getMeasuredWidth() - clickedXP));

        // The popup opens to the right of the center only when more than 200dp remains; otherwise
        // its right edge lands on the center. For example, with width 1080, centerX 900 and 200dp
        // at 600px, 180px remains, so X becomes 300.
        if (MainActivity.absoluteHome.getMeasuredWidth() - centerX > DpUtils.dpToPx(200.0F)) {
            MainActivity.layoutHomePopup.setX(centerX);
        } else {
            MainActivity.layoutHomePopup.setX(centerX - DpUtils.dpToPx(200.0F));
        }

        // Vertical room needed is 160dp for Home and Folder and 250dp for Icon; the popup drops
        // below the center when it fits, or else it ends at the center. Any other mode leaves Y
        // unchanged.
        switch (mode) {
            case "Home":
            case "Folder":
                if (MainActivity.absoluteHome.getMeasuredHeight() - centerY > DpUtils.dpToPx(160.0F)) {
                    MainActivity.layoutHomePopup.setY(centerY);
                    break;
                } else {
                    MainActivity.layoutHomePopup.setY(centerY - DpUtils.dpToPx(160.0F));
                    break;
                }
            case "Icon":
                if (MainActivity.absoluteHome.getMeasuredHeight() - centerY > DpUtils.dpToPx(250.0F)) {
                    MainActivity.layoutHomePopup.setY(centerY);
                    break;
                } else {
                    MainActivity.layoutHomePopup.setY(centerY - DpUtils.dpToPx(250.0F));
                    break;
                }
        }

        // The popup is made visible for any mode, even one that matches none of the cases below.
        MainActivity.layoutHomePopup.setVisibility(View.VISIBLE);

        // Icon and Folder share the app panel and hide the empty-space panel; Icon shows the
        // shortcut actions, while Folder shows rename and delete instead.
        if (mode.equals("Icon") || mode.equals("Folder")) {
            MainActivity.popUpApp.setVisibility(View.VISIBLE);
            MainActivity.popUpSpace.setVisibility(View.GONE);

            if (mode.equals("Icon")) {
                MainActivity.llUnPopupHomeShortcut.setVisibility(View.VISIBLE);
                MainActivity.llPopupHomeSetting.setVisibility(View.VISIBLE);
                MainActivity.llPopupHomeHideApp.setVisibility(View.VISIBLE);
                MainActivity.llPopupHomeRemoveApp.setVisibility(View.VISIBLE);
                MainActivity.llPopupHomeRename.setVisibility(View.GONE);
                MainActivity.llPopupHomeDelFolder.setVisibility(View.GONE);
                // Icons are cached under id plus user when a user is set, and otherwise under the
                // id alone; with no cached bitmap, the icon view is hidden.
                if (entry.user != null) {
                    if (IconCache.getBitmap(entry.id + entry.user) == null) {
                        MainActivity.imagePopupHomeIcon.setVisibility(View.GONE);
                    } else {
                        MainActivity.imagePopupHomeIcon.setImageBitmap(IconCache.getBitmap(entry.id + entry.user));
                        MainActivity.imagePopupHomeIcon.setVisibility(View.VISIBLE);
                    }
                } else if (IconCache.getBitmap(entry.id) == null) {
                    MainActivity.imagePopupHomeIcon.setVisibility(View.GONE);
                } else {
                    MainActivity.imagePopupHomeIcon.setImageBitmap(IconCache.getBitmap(entry.id));
                    MainActivity.imagePopupHomeIcon.setVisibility(View.VISIBLE);
                }
            } else {
                MainActivity.llUnPopupHomeShortcut.setVisibility(View.GONE);
                MainActivity.llPopupHomeSetting.setVisibility(View.GONE);
                MainActivity.llPopupHomeHideApp.setVisibility(View.GONE);
                MainActivity.imagePopupHomeIcon.setVisibility(View.GONE);
                MainActivity.llPopupHomeRemoveApp.setVisibility(View.GONE);
                MainActivity.llPopupHomeRename.setVisibility(View.VISIBLE);
                MainActivity.llPopupHomeDelFolder.setVisibility(View.VISIBLE);
            }
            // Listeners are replaced on every show so the rows act on the current entry; rows
            // hidden for this mode are still bound.
            PushDownAnim.setPushDownAnimTo(MainActivity.llPopupHomeOpen).setOnClickListener(new AppItemClickListener(mode, entry, invoker));
            PushDownAnim.setPushDownAnimTo(MainActivity.llPopupHomeSetting).setOnClickListener(new MenuItemClickListener(entry, 0));
            PushDownAnim.setPushDownAnimTo(MainActivity.llPopupHomeRemoveApp).setOnClickListener(new AppActionClickListener(entry, 0));
            PushDownAnim.setPushDownAnimTo(MainActivity.llPopupHomeRename).setOnClickListener(new RenameOrSettingsClickListener(entry, 0));
            PushDownAnim.setPushDownAnimTo(MainActivity.llPopupHomeDelFolder).setOnClickListener(new DeleteFolderClickListener(entry, context));
            PushDownAnim.setPushDownAnimTo(MainActivity.llUnPopupHomeShortcut).setOnClickListener(new MultiActionClickListener(entry, 0));
            PushDownAnim.setPushDownAnimTo(MainActivity.llPopupHomeHideApp).setOnClickListener(new MiscClickListener(entry, 0));
        } else if (mode.equals("Home")) {
            // Home hides the icon and the app panel and binds the new-folder, add-widget and
            // personalize rows.
            MainActivity.imagePopupHomeIcon.setVisibility(View.GONE);
            MainActivity.popUpApp.setVisibility(View.GONE);
            MainActivity.popUpSpace.setVisibility(View.VISIBLE);
            PushDownAnim.setPushDownAnimTo(MainActivity.llPopupNewFolder).setOnClickListener(new CreateFolderClickListener(0, context));
            PushDownAnim.setPushDownAnimTo(MainActivity.llPopupAddWidget).setOnClickListener(new AddWidgetClickListener());
            PushDownAnim.setPushDownAnimTo(MainActivity.llPopupPersonalize).setOnClickListener(new PersonalizeClickListener());
        }
        // The close button is bound for every mode, including an unmatched one.
        PushDownAnim.setPushDownAnimTo(MainActivity.imagePopupHomeHide).setOnClickListener(new HideMenuClickListener());
    }
}
