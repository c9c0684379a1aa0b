/*
 * Handles two kinds of click, chosen by mode. Mode 0 unhides an app: it drops the AppInfo from
 * LauncherState.hiddenApps, deletes its row from the data_hide_app table, adds it back to
 * LauncherState.apps, re-sorts that list and starts a thread that notifies the adapters. Any other
 * mode treats the target as MainActivity and toggles the quick-settings panel. It first closes any
 * open popups. Without write-settings permission it sends the user to grant that permission
 * instead of showing the panel.
 */
package app.launcher.ui;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;

import app.launcher.actions.AppInfo;
import app.launcher.actions.LauncherAppManager;
import app.launcher.actions.NotifyAdaptersThread;
import app.quicksettings.QuickSettingsHelper;
import app.ui.listeners.LauncherState;

import java.util.ArrayList;

public final class HiddenAppClickListener implements View.OnClickListener {

    /**
     * Holds either an AppInfo or a MainActivity, depending on mode. If the two disagree, the cast
     * in onClick throws ClassCastException.
     */
    public final Object target;
    public final int mode;

    public HiddenAppClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0:

                AppInfo item = (AppInfo) target;
                LauncherState.hiddenApps.remove(item);

                // The key is the package name joined with the user's string form, so a null user
                // gives a key ending in "null". Only the row with exactly this key is deleted.
                String appKey = item.packageName + item.user;
                String query = "DELETE FROM data_hide_app WHERE keyHideApp=?";

                SQLiteDatabase db = MainActivity.dbHelper.getWritableDatabase();
                db.execSQL(query, new Object[]{appKey});
                db.close();

                ArrayList<AppInfo> appList = LauncherState.apps;
                appList.add(item);
                // The app is appended at the end, so sortApps runs to reorder the list before the
                // adapters are notified.
                LauncherAppManager.sortApps(appList);

                new NotifyAdaptersThread().start();

            break;
            default:

                MainActivity activity = (MainActivity) target;

                if (MainActivity.layoutPopup.getVisibility() == View.VISIBLE) MainActivity.layoutPopup.setVisibility(View.GONE);
                if (MainActivity.layoutHomePopup.getVisibility() == View.VISIBLE) MainActivity.layoutHomePopup.setVisibility(View.GONE);

                activity.llQuickSetting.setClickable(true);

                if (activity.llQuickSetting.getVisibility() == View.GONE) {

                    Context context = activity.getBaseContext();

                    boolean settingsCanWrite = Settings.System.canWrite(context);

                    // Without the permission, the system settings screen opens and the panel stays
                    // hidden. NEW_TASK is set because the activity is started from the base
                    // context rather than from an activity.
                    if (!settingsCanWrite) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                    if (settingsCanWrite) {
                        try {
                            activity.llQuickSetting.setVisibility(View.VISIBLE);
                            QuickSettingsHelper.refreshStatusIcons(activity.getBaseContext());
                        } catch (Settings.SettingNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    activity.llQuickSetting.setVisibility(View.GONE);
                }

                if (MainActivity.screenRotation == 0) {
                    MainActivity.llHomeStart.setVisibility(View.GONE);
                    MainActivity.llHomeSearch.setVisibility(View.GONE);
                    activity.llDate.setVisibility(View.GONE);
                    MainActivity.llNotification.setVisibility(View.GONE);
                }

        }
    }
}
