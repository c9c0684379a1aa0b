package app.launcher.actions;

import android.content.ComponentName;
import android.os.UserHandle;
import android.view.View;

import app.icons.IconCache;
import com.thekhaeng.pushdownanim.PushDownAnim;
import app.ui.listeners.LauncherState;
import app.util.DpUtils;

import com.syrerio.window11launcher.MainActivity;

public final class AppPopupController {

    /**
     * Positions and fills the shared app popup next to the touched point (x, y), in screen pixels.
     * When user is non-null the icon is looked up under packageName + user, otherwise under
     * packageName alone.
     */
    public static void showPopup(View v, int x, int y, ComponentName componentName, String packageName, UserHandle user) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        MainActivity.layoutPopup.setClickable(true);

        // Calculate popup position
        if (LauncherAppManager.isSystemApp(MainActivity.layoutPopup.getContext(), packageName)) {
            MainActivity.llPopupRemoveApp.setVisibility(View.GONE);
            // Uninstall is hidden here, so the menu is shorter. It opens 150dp above the touch
            // point when 215dp or less remain below it.
            if (LauncherState.screenHeight - y <= DpUtils.dpToPx(215)) {
                MainActivity.layoutPopup.setY(y - DpUtils.dpToPx(150));
            } else {
                MainActivity.layoutPopup.setY(y + DpUtils.dpToPx(60));
            }
        } else {
            MainActivity.llPopupRemoveApp.setVisibility(View.VISIBLE);
            // With uninstall shown the menu is taller, so the flip threshold grows to 230dp and
            // the upward offset to 160dp.
            if (LauncherState.screenHeight - y <= DpUtils.dpToPx(230)) {
                MainActivity.layoutPopup.setY(y - DpUtils.dpToPx(160));
            } else {
                MainActivity.layoutPopup.setY(y + DpUtils.dpToPx(60));
            }
        }

        // Open to the right when more than 200dp remain. Otherwise shift 190dp left so the menu
        // stays on screen.
        if (LauncherState.screenWidth - x > DpUtils.dpToPx(200)) {
            MainActivity.layoutPopup.setX(x + DpUtils.dpToPx(10));
        } else {
            MainActivity.layoutPopup.setX(x - DpUtils.dpToPx(190));
        }

        // Configure menu options
        MainActivity.llPopupShortcut.setVisibility(View.GONE);
        // Remove is offered while the add-shortcut row stays hidden. The popup is made visible
        // only after its position is set.
        MainActivity.llUnPopupShortcut.setVisibility(View.VISIBLE);
        MainActivity.layoutPopup.setVisibility(View.VISIBLE);

        // Show app icon in popup
        if (user != null) {
            // Icons are cached under packageName + user string, the same key processApp builds. A
            // cache miss hides the icon view rather than leaving the previous app's bitmap.
            if (IconCache.getBitmap(packageName + user) == null) {
                MainActivity.imagePopupIcon.setVisibility(View.GONE);
            } else {
                MainActivity.imagePopupIcon.setImageBitmap(IconCache.getBitmap(packageName + user));
                MainActivity.imagePopupIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (IconCache.getBitmap(packageName) == null) {
                MainActivity.imagePopupIcon.setVisibility(View.GONE);
            } else {
                MainActivity.imagePopupIcon.setImageBitmap(IconCache.getBitmap(packageName));
                MainActivity.imagePopupIcon.setVisibility(View.VISIBLE);
            }
        }

        // Show/hide uninstall option for system apps
        if (LauncherAppManager.isSystemApp(MainActivity.layoutPopup.getContext(), packageName)) {
            MainActivity.llPopupRemoveApp.setVisibility(View.GONE);
        } else {
            MainActivity.llPopupRemoveApp.setVisibility(View.VISIBLE);
        }

        // Set button listeners
        PushDownAnim.setPushDownAnimTo(MainActivity.llPopupOpen).setOnClickListener(new LaunchAppClickListener(componentName, user, packageName));
        // The option views are shared by every app, so their listeners are rebound on each show
        // with this app's packageName and user.
        PushDownAnim.setPushDownAnimTo(MainActivity.llPopupShortcut).setOnClickListener(new AddShortcutClickListener(user, packageName));
        PushDownAnim.setPushDownAnimTo(MainActivity.llPopupSetting).setOnClickListener(new ActionClickListener(packageName, 0));
        PushDownAnim.setPushDownAnimTo(MainActivity.llPopupRemoveApp).setOnClickListener(new UninstallClickListener(packageName, 0));
        PushDownAnim.setPushDownAnimTo(MainActivity.llPopupHideApp).setOnClickListener(new PopupHideAppClickListener(user, packageName));
        PushDownAnim.setPushDownAnimTo(MainActivity.llUnPopupShortcut).setOnClickListener(new RemoveShortcutClickListener(user, packageName));
        // The close button hides the popup.
        PushDownAnim.setPushDownAnimTo(MainActivity.imagePopupHide).setOnClickListener(new PanelClickListener(0));
    }
}
