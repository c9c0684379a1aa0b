/*
 * Static helpers that send a list's info tap or long press to either the system app-details page
 * or AppPopupController. This way every list opens them the same way.
 */
package app.launcher.actions;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.UserHandle;
import android.provider.Settings;
import android.view.View;

/**
 * Entry points shared by the start-menu grid, the A-Z list, the folder panel and the search panel:
 * the system app-details screen and the app popup.
 */
public final class AppListHelper {

    private AppListHelper() {
    }

    /**
     * Opens the system app-details screen of packageName. NEW_TASK lets it start from a context
     * that need not be an Activity.
     */
    public static void openAppInfo(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The data URI uses the package scheme, which is how the app-details action names the app
        // to show.
        intent.setData(Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the app popup for (componentName, packageName, user) at the anchor's position on the
     * screen. source names the list the long press came from ("List", "Grid_App", "Grid_Folder");
     * the popup is the same for all of them.
     */
    public static void showAppMenu(View anchor, String source, ComponentName componentName, String packageName, UserHandle user) {
        int[] location = new int[2];
        // Screen coordinates are used, not coordinates relative to the parent, so the popup lands
        // at the anchor wherever it sits in the view tree. location[0] is x and location[1] is y.
        anchor.getLocationOnScreen(location);
        AppPopupController.showPopup(anchor, location[0], location[1], componentName, packageName, user);
    }
}
