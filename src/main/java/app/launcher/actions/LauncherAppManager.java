/*
 * Keeps the launcher's shared app and home-shortcut lists in LauncherState in step with the
 * package manager and the SQLite tables behind MainActivity.dbHelper. Static helpers change one
 * app or shortcut at a time: each edits the in-memory list, writes or deletes its database row,
 * then notifies the adapters that show it. Constructing the manager starts AppLoadTask, which
 * scans profiles off the UI thread into per-run lists, reads the hidden, shortcut and
 * recent-search records, and hands the results to LauncherState on the UI thread; reloadApps
 * restarts that scan. Apps are keyed by package name followed by the user handle's text, or the
 * bare package name when there is no user.
 */
package app.launcher.actions;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.UserHandle;
import android.os.UserManager;
import android.view.View;
import android.widget.Toast;

import app.icons.IconCache;
import app.image.BitmapDecoder;
import app.prefs.LauncherDatabase;
import app.storage.HiddenAppStore;
import app.ui.listeners.LauncherState;

import com.syrerio.window11launcher.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LauncherAppManager {

    @SuppressLint("StaticFieldLeak")
    public static LauncherAppManager instance;

    public final Context context;
    public final PackageManager packageManager;
    public AsyncTask loadTask;

    /**
     * Adds appInfo to the recently searched apps (LauncherState.recentSearchApps) once and stores its
     * key in data_history_search_app. An entry already present, by AppInfo.equals, writes nothing.
     */
    public static void addRecentApp(AppInfo appInfo) {
        if (!LauncherState.recentSearchApps.contains(appInfo)) {
            LauncherState.recentSearchApps.add(appInfo);
            String appKey;
            // Both branches insert the same row shape and differ only in the key: packageName +
            // user when a user is set, else packageName alone. The database is opened and closed
            // for each insert.
            if (appInfo.user != null) {
                appKey = appInfo.packageName + appInfo.user;
                LauncherDatabase dbHelper = MainActivity.dbHelper;
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("keyHideApp", appKey);
                db.insert("data_history_search_app", null, values);
                db.close();
            } else {
                appKey = appInfo.packageName;
                LauncherDatabase dbHelper2 = MainActivity.dbHelper;
                SQLiteDatabase db2 = dbHelper2.getWritableDatabase();
                ContentValues values2 = new ContentValues();
                values2.put("keyHideApp", appKey);
                db2.insert("data_history_search_app", null, values2);
                db2.close();
            }
        }
    }

    /**
     * Scans every home slot, skipping empty ones, for a shortcut whose package name equals key and
     * whose user, turned into text by String.valueOf, equals userHandle. A shortcut with no user
     * becomes "null", so it matches only when userHandle is "null", not "". Stops at the first
     * hit.
     */
    public static boolean containsShortcut(String key, String userHandle) {
        boolean result = false;
        for (int i = 0; i < LauncherState.shortcuts.size(); i++) {
            if (LauncherState.shortcuts.get(i) != null && LauncherState.shortcuts.get(i).packageName.equals(key) &&
                    String.valueOf(LauncherState.shortcuts.get(i).user).equals(userHandle)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Puts entry in the first empty home slot, searching one column at a time from the top, and
     * persists it in data_shortcut with the slot index as number_shortcut. It then closes the app
     * popup and refreshes the grid. With no empty slot nothing is stored and a refusal toast is
     * shown.
     */
    public static void addShortcut(AppEntry entry) {
        boolean added = false;
        boolean stillSearching = true;
        int nextIndex = 0;
        // Find the first free slot and store the shortcut there
        for (int row = 0; row < LauncherState.columns && stillSearching; ++row) {
            for (int offset = 0; offset < LauncherState.shortcuts.size(); ++offset) {
                if (offset == nextIndex || offset == row) {
                    if (LauncherState.shortcuts.get(offset) == null) {
                        LauncherState.shortcuts.set(offset, entry);
                        // An entry with no user stores "" as userHandle, so its key is the bare
                        // package name, which removeShortcut rebuilds the same way when it deletes
                        // the row.
                        String userStr = LauncherState.shortcuts.get(offset).user != null ? String.valueOf(LauncherState.shortcuts.get(offset).user) : "";
                        LauncherDatabase dbHelper = MainActivity.dbHelper;
                        String position = String.valueOf(offset);
                        String shortcutKey = LauncherState.shortcuts.get(offset).packageName + userStr;
                        String packageName = LauncherState.shortcuts.get(offset).packageName;
                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("number_shortcut", position);
                        values.put("keyShortcutApp", shortcutKey);
                        values.put("typeShortcutApp", "Shortcut");
                        values.put("packageName", packageName);
                        values.put("userHandle", userStr);
                        db.insert("data_shortcut", null, values);
                        db.close();
                        added = true;
                        // Both flags end the search: break leaves the inner loop and
                        // stillSearching stops the outer one.
                        stillSearching = false;
                        break;
                    }
                    nextIndex = LauncherState.columns + offset;
                }
            }
        }
        if (added) {
            MainActivity.layoutPopup.setVisibility(View.GONE);
            LauncherState.shortcutAdapter.notifyDataSetChanged();
            Toast.makeText(MainActivity.layoutPopup.getContext(), "Shortcut created", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MainActivity.layoutPopup.getContext(), "Don't add Shortcut", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the icon and label of the first loaded app with this package name, whatever its
     * user, or null when none matches. Hidden apps are not in LauncherState.apps, so they are not
     * found.
     */
    public static IconLabel getAppDisplayInfo(String packageName) {
        for (int i = 0; i < LauncherState.apps.size(); ++i) {
            if (LauncherState.apps.get(i).packageName.equals(packageName)) {
                return new IconLabel(LauncherState.apps.get(i).icon, LauncherState.apps.get(i).label);
            }
        }
        return null;
    }

    @SuppressLint("NotifyDataSetChanged")
    public static void hideAppFromLauncher(String key, String userHandle) {
        int index = 0;
        while (true) {
            if (index < LauncherState.apps.size()) {
                if (LauncherState.apps.get(index).packageName.equals(key) && (userHandle.isEmpty() || LauncherState.apps.get(index).user.toString().equals(userHandle))) {
                    HiddenAppStore.add(key + userHandle);
                    LauncherState.hiddenApps.add(LauncherState.apps.get(index));
                    LauncherState.apps.remove(index);
                    // The grid gets a full refresh while the list adapter is told of one removal
                    // at the old index; the loop breaks right after, so index is not used again
                    // once later items have shifted.
                    LauncherState.appGridAdapter.notifyDataSetChanged();
                    LauncherState.appListAdapter.notifyItemRemoved(index);
                    break;
                }
                ++index;
            } else {
                break;
            }
        }

        int i = 0;
        while (i < LauncherState.searchResults.size()) {
            if (LauncherState.searchResults.get(i).packageName.equals(key) && (userHandle.isEmpty() || LauncherState.searchResults.get(i).user.toString().equals(userHandle))) {
                LauncherState.searchResults.remove(i);
                break;
            }
            ++i;
        }

        LauncherDatabase dbHelper = MainActivity.dbHelper;
        String hideKey = key + userHandle;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("keyHideApp", hideKey);
        values.put("packageName", key);
        values.put("userHandle", userHandle);
        db.insert("data_hide_app", null, values);
        db.close();

        // Letters are rebuilt from the shorter list. The first app's initial always counts; each
        // later initial is added, upper-cased, only when it differs from the previous app's
        // initial in both upper and lower case. Example: "Alpha", "apple", "Bob" gives A then B,
        // because "a" equals the lower-cased "a" of "Alpha".
        LauncherState.sectionLetters.clear();
        if (LauncherState.apps.size() > 0) {
            int letterIndex = 0;
            while (true) {
                if (letterIndex < LauncherState.apps.size()) {
                    if (letterIndex != 0) {
                        String itemLabel = LauncherState.apps.get(letterIndex).label.toString().substring(0, 1);
                        String prevLabel = LauncherState.apps.get(letterIndex - 1).label.toString().substring(0, 1).toUpperCase();
                        String currentCharLower = LauncherState.apps.get(letterIndex).label.toString().substring(0, 1);
                        String prevCharLower = LauncherState.apps.get(letterIndex - 1).label.toString().substring(0, 1).toLowerCase();
                        if (!itemLabel.equals(prevLabel) && !currentCharLower.equals(prevCharLower)) {
                            LauncherState.sectionLetters.add(LauncherState.apps.get(letterIndex).label.toString().substring(0, 1).toUpperCase());
                        }
                    } else {
                        LauncherState.sectionLetters.add(LauncherState.apps.get(letterIndex).label.toString().substring(0, 1).toUpperCase());
                    }
                } else {
                    break;
                }
                ++letterIndex;
            }
        }

        // Remove the first home-screen shortcut pointing to the hidden app
        int shortcutIndex = 0;
        while (true) {
            // Reaching the end with no matching slot returns here without calling removeShortcut.
            if (shortcutIndex >= LauncherState.shortcuts.size()) {
                return;
            }
            if (LauncherState.shortcuts.get(shortcutIndex) != null) {
                boolean isShortcut;
                // When either side has no user the match is on package name alone; otherwise
                // String.valueOf(user) must also equal userHandle.
                if (LauncherState.shortcuts.get(shortcutIndex).user == null || userHandle == null) {
                    isShortcut = LauncherState.shortcuts.get(shortcutIndex).packageName.equals(key);
                } else {
                    isShortcut = LauncherState.shortcuts.get(shortcutIndex).packageName.equals(key) && String.valueOf(LauncherState.shortcuts.get(shortcutIndex).user).equals(userHandle);
                }
                if (isShortcut) {
                    break;
                }
            }
            ++shortcutIndex;
        }
        removeShortcut(shortcutIndex);
    }

    /**
     * Deletes the shortcut record by packageName + user ("" for none, as addShortcut stores it)
     * and empties the slot, keeping the grid size. It then closes any open popup or menu. The slot
     * at index must be non-null.
     */
    public static void removeShortcut(int index) {
        UserHandle user = LauncherState.shortcuts.get(index).user;
        MainActivity.dbHelper.deleteShortcut(LauncherState.shortcuts.get(index).packageName + (user != null ? user : ""));
        LauncherState.shortcuts.set(index, null);
        LauncherState.shortcutAdapter.notifyDataSetChanged();
        if (MainActivity.layoutPopup.getVisibility() == View.VISIBLE) {
            MainActivity.layoutPopup.setVisibility(View.GONE);
        }
        if (MainActivity.layoutHomePopup.getVisibility() == View.VISIBLE) {
            MainActivity.layoutHomePopup.setVisibility(View.GONE);
        }
    }

    /**
     * Each manager starts its own scan at once; the static instance field is not set here.
     */
    public LauncherAppManager(Context ctx) {
        this.context = ctx;
        packageManager = ctx.getPackageManager();
        // The scan reads context and packageManager, so both are set before it starts.
        loadTask = new AppLoadTask().execute();
    }

    /**
     * Resets the home grid to columns × rows empty slots, e.g. 4 × 5 gives 20 nulls. addShortcut
     * and removeShortcut fill and empty existing slots instead of adding or removing them, so they
     * keep this size.
     */
    public static void clearShortcuts() {
        int totalSlots = LauncherState.columns * LauncherState.rows;
        LauncherState.shortcuts.clear();
        for (int i = 0; i < totalSlots; i++) {
            LauncherState.shortcuts.add(null);
        }
        LauncherState.shortcutAdapter.notifyDataSetChanged();
    }

    /**
     * Walks every installed application and reports whether the one named packageName has the
     * FLAG_SYSTEM bit. That flag is bit 0, value 1, so the masked value is 0 or 1. An unknown name
     * gives false. The full list is fetched on every call, and showPopup calls this twice per
     * popup.
     */
    public static boolean isSystemApp(Context context, String packageName) {
        boolean isSystem = false;
        PackageManager pm = context.getPackageManager();
        for (ApplicationInfo info : pm.getInstalledApplications(PackageManager.GET_META_DATA)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 1 && packageName.equals(info.packageName)) {
                isSystem = true;
            }
        }
        return isSystem;
    }

    /**
     * Sorts in place with AppLabelComparator. List.sort exists from API 24; older versions use
     * Collections.sort with the same comparator, so the order is the same on both.
     */
    public static void sortApps(ArrayList<AppInfo> apps) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apps.sort(new AppLabelComparator());
        } else {
            Collections.sort(apps, new AppLabelComparator());
        }
    }

    /**
     * A running scan is cancelled and replaced by a new one. A scan still PENDING is left to run,
     * since it has not started reading yet. A finished or absent task is simply replaced.
     */
    public final void reloadApps() {
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                // cancel(false) does not interrupt the thread. doInBackground may finish, but
                // AsyncTask then calls onCancelled instead of onPostExecute, so that run's lists
                // never reach LauncherState.
                loadTask.cancel(false);
                loadTask = new AppLoadTask().execute();
            }
        } else {
            loadTask = new AppLoadTask().execute();
        }
    }

    /**
     * Rebuilds LauncherState.apps from every user profile in the background. On the UI thread it
     * then sorts, rebuilds section letters and refreshes adapters. apps, placedShortcuts,
     * hiddenApps, recentSearchApps and shortcutPlaced hold per-run results.
     */
    @SuppressLint("StaticFieldLeak")
    public final class AppLoadTask extends AsyncTask {
        public ArrayList<AppInfo> apps;
        /** Home cells the scan fills, by cell index; they reach LauncherState.shortcuts on the UI thread. */
        public HashMap<Integer, AppEntry> placedShortcuts;
        public ArrayList hiddenApps;
        public ArrayList recentSearchApps;
        public boolean shortcutPlaced;

        @SuppressLint("NotifyDataSetChanged")
        public final void processApp(AppInfo app) {
            String userStr = app.user != null ? app.user.toString() : "";
            String key = app.packageName + userStr;
            // The icon is decoded for every app but put in MainActivity.bitmapCache only when
            // IconCache.getBitmap(key) returns null, so an icon already there is kept.
            Bitmap bitmap = BitmapDecoder.decode(app.icon);

            if (IconCache.getBitmap(key) == null) {
                MainActivity.bitmapCache.put(key, bitmap);
            }

            int defaultFlag = LauncherDatabase.defaultFlag;
            boolean isHidden = false;
            // Hidden records match on both package name and user text ("" for no user), so hiding
            // one profile's copy leaves the other copies visible.
            for (int i = 0; i < MainActivity.dbHelper.getHiddenApps().size(); i++) {
                if (MainActivity.dbHelper.getHiddenApps().get(i).first.equals(app.packageName) && MainActivity.dbHelper.getHiddenApps().get(i).second.equals(userStr)) {
                    isHidden = true;
                    break;
                }
            }

            if (!isHidden) {
                apps.add(app);
                // Folder records met before the app's own record are placed too. The first record
                // whose key equals packageName + userStr places this app's icon at its stored
                // position and ends the loop.
                for (int i = 0; i < MainActivity.dbHelper.getShortcuts().size(); i++) {
                    if (MainActivity.dbHelper.getShortcuts().get(i).type.equals("Folder")) {
                        AppEntry folderItem = new AppEntry("Folder", null, MainActivity.dbHelper.getShortcuts().get(i).packageName, MainActivity.dbHelper.getShortcuts().get(i).key, null, null, null);
                        if (!LauncherState.shortcuts.contains(folderItem)) {
                            // The stored position is parsed as a decimal cell index and used as
                            // the map key, so a later put for the same cell replaces the earlier
                            // entry.
                            placedShortcuts.put(Integer.parseInt(MainActivity.dbHelper.getShortcuts().get(i).position), folderItem);
                        }
                    } else if (MainActivity.dbHelper.getShortcuts().get(i).key.equals(app.packageName + userStr)) {
                        // App shortcuts match on packageName + user ("" for none, as addShortcut
                        // stores it), and only the first matching record is used.
                        AppEntry shortcutItem = new AppEntry("Icon", app.icon, app.label, app.packageName, app.activityName, app.user, app.componentName);
                        if (!LauncherState.shortcuts.contains(shortcutItem)) {
                            placedShortcuts.put(Integer.parseInt(MainActivity.dbHelper.getShortcuts().get(i).position), shortcutItem);
                        }
                        break;
                    }
                }

                // This pass places every folder record, including any after the app's own record
                // that the first loop skipped by breaking. It runs for each visible app, putting
                // the same folders under the same cell keys again, which leaves the map as it was.
                for (int i = 0; i < MainActivity.dbHelper.getShortcuts().size(); i++) {
                    if (MainActivity.dbHelper.getShortcuts().get(i).type.equals("Folder")) {
                        AppEntry folderItem = new AppEntry("Folder", null, MainActivity.dbHelper.getShortcuts().get(i).packageName, MainActivity.dbHelper.getShortcuts().get(i).key, null, null, null);
                        if (!LauncherState.shortcuts.contains(folderItem)) {
                            placedShortcuts.put(Integer.parseInt(MainActivity.dbHelper.getShortcuts().get(i).position), folderItem);
                        }
                    }
                }

                // Each matching history record adds the app again, so duplicate records give
                // duplicate recent entries, ordered by the scan rather than by the history table.
                for (int i = 0; i < MainActivity.dbHelper.getRecentSearches().size(); i++) {
                    if (MainActivity.dbHelper.getRecentSearches().get(i).equals(app.packageName + userStr)) {
                        recentSearchApps.add(app);
                    }
                }
            } else {
                hiddenApps.add(app);
            }
        }

        @Override
        @SuppressLint("NotifyDataSetChanged")
        public final void onPostExecute(Object result) {
            // Per-run lists replace the shared ones only here, on the UI thread. A cancelled run
            // never reaches onPostExecute and leaves them untouched.
            // The hidden apps are copied into the shared list rather than replacing it, so an
            // adapter already built on that list (the settings screen's) sees them.
            LauncherState.hiddenApps.clear();
            LauncherState.hiddenApps.addAll(hiddenApps);
            LauncherState.recentSearchApps = recentSearchApps;
            LauncherState.apps.clear();
            LauncherState.apps.addAll(apps);
            for (Map.Entry<Integer, AppEntry> placed : placedShortcuts.entrySet()) {
                // Each placed entry overwrites its cell, so every stored position must be an
                // existing slot index in LauncherState.shortcuts.
                LauncherState.shortcuts.set(placed.getKey(), placed.getValue());
            }
            // NotifyAfterLoadRunnable reads this flag to decide whether the shortcut grid needs a
            // refresh.
            shortcutPlaced = !placedShortcuts.isEmpty();
            LauncherState.sectionLetters.clear();
            // Sorting comes before the letter pass, which compares each app with the one before
            // it.
            sortApps(LauncherState.apps);
            if (LauncherState.apps.size() > 0) {
                for (int i = 0; i < LauncherState.apps.size(); i++) {
                    if (i == 0) {
                        LauncherState.sectionLetters.add(LauncherState.apps.get(i).label.toString().substring(0, 1).toUpperCase());
                    } else {
                        String currentLetter = LauncherState.apps.get(i).label.toString().substring(0, 1);
                        String prevLetter = LauncherState.apps.get(i - 1).label.toString().substring(0, 1).toUpperCase();
                        String currentCharLower = LauncherState.apps.get(i).label.toString().substring(0, 1);
                        String prevCharLower = LauncherState.apps.get(i - 1).label.toString().substring(0, 1).toLowerCase();
                        if (!currentLetter.equals(prevLetter) && !currentCharLower.equals(prevCharLower)) {
                            LauncherState.sectionLetters.add(LauncherState.apps.get(i).label.toString().substring(0, 1).toUpperCase());
                        }
                    }
                }
            }
            // Search results refresh only while the search view is visible.
            if (MainActivity.llHomeSearch.getVisibility() == View.VISIBLE) {
                MainActivity.viewModel.appSearchAdapter.notifyDataSetChanged();
                // With no results the best-match label, result-list label and info panel are all
                // hidden; otherwise only the best-match label is.
                if (LauncherState.searchResults.size() == 0) {
                    MainActivity.textBestmatch.setVisibility(View.GONE);
                    MainActivity.textListAppSearch.setVisibility(View.GONE);
                    MainActivity.layoutInforAppSearch.setVisibility(View.GONE);
                } else {
                    MainActivity.textBestmatch.setVisibility(View.GONE);
                }
            }
            // The adapter refresh is posted back through a short-lived thread, so it runs in a
            // later UI-thread pass after onPostExecute has returned.
            new Thread() {
                @Override
                @SuppressLint("NotifyDataSetChanged")
                public final void run() {
                    MainActivity.instance.runOnUiThread(new NotifyAfterLoadRunnable(AppLoadTask.this));
                }
            }.start();
        }

        @Override
        public final Object doInBackground(Object[] params) {
            // apps starts empty in each run and is filled through processApp.
            // API 26+ gets profiles from LauncherApps and API 25 from UserManager. Older versions
            // query MAIN/LAUNCHER activities through PackageManager for the current user only.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                Iterator<UserHandle> profileIterator = launcherApps.getProfiles().iterator();
                while (profileIterator.hasNext()) {
                    // A null package name asks for the launcher activities of all packages in that
                    // profile.
                    for (LauncherActivityInfo info : launcherApps.getActivityList(null, profileIterator.next())) {
                        processApp(new AppInfo(info));
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
                List<UserHandle> profiles = userManager.getUserProfiles();
                LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                Iterator<UserHandle> profileIterator = profiles.iterator();
                while (profileIterator.hasNext()) {
                    for (LauncherActivityInfo info : launcherApps.getActivityList(null, profileIterator.next())) {
                        processApp(new AppInfo(info));
                    }
                }
            } else {
                Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
                mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

                // Only activities that resolve MAIN with LAUNCHER are processed; a package with
                // several such activities yields several AppInfo entries.
                for (ResolveInfo info : packageManager.queryIntentActivities(mainIntent, 0)) {
                    processApp(new AppInfo(packageManager, info));
                }
            }
            return null;
        }

        @Override
        public final void onCancelled() {
            // Dropping the per-run lists leaves LauncherState untouched, so the screen keeps the
            // previous scan's results.
            apps = null;
            placedShortcuts = null;
            hiddenApps = null;
            recentSearchApps = null;
            shortcutPlaced = false;
            super.onCancelled();
        }

        @Override
        public final void onPreExecute() {
            // Fresh lists for each run. onPostExecute hands these to LauncherState.
            apps = new ArrayList<>();
            placedShortcuts = new HashMap<>();
            hiddenApps = new ArrayList();
            recentSearchApps = new ArrayList();
            shortcutPlaced = false;
            super.onPreExecute();
        }
    }
}
