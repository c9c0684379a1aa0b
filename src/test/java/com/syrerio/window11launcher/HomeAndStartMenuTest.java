/*
 * Robolectric tests of the home grid, the start menu and app install or removal, built on apps and
 * database rows prepared before MainActivity starts. reset clears the static lists and the app
 * manager left by earlier tests and registers a work profile. start builds the activity and waits
 * for the first app scan. Each assertion then reads the static lists in LauncherState, or views
 * laid out at a fixed size by layout. awaitScan and settle idle the main looper in a loop, because
 * the scan and the receivers post their results there from other threads.
 */
package com.syrerio.window11launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.UserInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.UserHandle;
import android.os.UserManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.icons.IconCache;
import app.launcher.actions.AppEntry;
import app.launcher.actions.AppInfo;
import app.launcher.actions.LauncherAppManager;
import app.prefs.LauncherDatabase;
import app.ui.listeners.LauncherState;

/**
 * J2 home screen, J3 start menu and launching, J20 apps installed and removed, on apps installed
 * through Robolectric's shadows: one a system app, one in a work profile. Native graphics, since
 * LauncherActivityInfo measures its label's glyphs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = InstalledApps.StartingLauncherApps.class)
public class HomeAndStartMenuTest {

    /**
     * Id 10 is added in reset as a managed profile of the current user, so apps installed for it
     * are listed as work apps.
     */
    private static final UserHandle WORK = UserHandle.of(10);
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Icon and database keys are the package name followed by this handle's toString, as in
     * "com.t.camera" + me.
     */
    private final UserHandle me = android.os.Process.myUserHandle();

    @Before
    public void reset() {
        LauncherAppManager.instance = null;
        LauncherState.apps.clear();
        LauncherState.shortcuts.clear();
        LauncherState.sectionLetters.clear();
        LauncherState.searchResults.clear();
        LauncherState.hiddenApps.clear();
        shadowOf((UserManager) app.getSystemService(Context.USER_SERVICE))
                .addProfile(me.getIdentifier(), WORK.getIdentifier(), "work", UserInfo.FLAG_MANAGED_PROFILE);
    }

    @Test
    public void homeRestoresStoredCellsInSizedGrid() throws Exception {
        // The same package for both users. Cell 5's user checks that the stored key picks the copy
        // belonging to me.
        InstalledApps.install("com.t.camera", "Camera", 0, me);
        InstalledApps.install("com.t.camera", "Camera", 0, WORK);
        // number_shortcut is the cell index in the home grid. The folder row keeps its label in
        // packageName and has an empty userHandle.
        store("data_shortcut", "number_shortcut", "5", "keyShortcutApp", "com.t.camera" + me,
                "typeShortcutApp", "Shortcut", "packageName", "com.t.camera", "userHandle", me.toString());
        store("data_shortcut", "number_shortcut", "2", "keyShortcutApp", "100",
                "typeShortcutApp", "Folder", "packageName", "Folder (1)", "userHandle", "");

        MainActivity home = start().get();

        GridView grid = home.findViewById(R.id.grid_home);
        assertEquals(LauncherState.columns, grid.getNumColumns());
        // The adapter has one item per cell, columns times rows, with null in empty cells.
        assertEquals(LauncherState.columns * LauncherState.rows, grid.getAdapter().getCount());
        AppEntry camera = (AppEntry) grid.getAdapter().getItem(5);
        assertEquals(me, camera.user);
        assertEquals("Camera", camera.label.toString());
        ImageView icon = grid.getAdapter().getView(5, null, grid).findViewById(R.id.image_home);
        // The icon is cached under the same key as keyShortcutApp, and the drawn drawable wraps
        // that very bitmap.
        Bitmap cached = IconCache.getBitmap("com.t.camera" + me);
        assertNotNull(cached);
        assertSame(cached, ((RoundedDrawable) icon.getDrawable()).getSourceBitmap());
        AppEntry folder = (AppEntry) grid.getAdapter().getItem(2);
        assertEquals("Folder", folder.type);
        assertEquals("Folder (1)", folder.label);
        // Every cell other than 2 and 5 stays empty.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (i != 2 && i != 5) {
                assertNull(grid.getAdapter().getItem(i));
            }
        }
        assertTrue(home.findViewById(R.id.image_home_start).isShown());
        assertTrue(home.findViewById(R.id.text_time_bar).isShown());
    }

    @Test
    public void startMenuListsAppsAndTapLaunches() throws Exception {
        // Five apps: a lower-case system app, a work-profile app, and one listed in data_hide_app,
        // which must not appear anywhere.
        InstalledApps.install("com.t.zeta", "Zeta", 0, me);
        InstalledApps.install("com.t.alpha", "alpha", ApplicationInfo.FLAG_SYSTEM, me);
        InstalledApps.install("com.t.avocado", "Avocado", 0, me);
        InstalledApps.install("com.t.beta", "Beta", 0, WORK);
        InstalledApps.install("com.t.hidden", "Hidden", 0, me);
        store("data_hide_app", "keyHideApp", "com.t.hidden" + me, "packageName", "com.t.hidden",
                "userHandle", me.toString());
        ActivityController<MainActivity> controller = start();
        MainActivity home = controller.get();
        View menu = home.findViewById(R.id.ll_homestart);
        home.findViewById(R.id.image_home_start).performClick();
        assertTrue(menu.isShown());
        // Pausing and resuming the activity closes the start menu, and the back press below does
        // too.
        controller.pause().resume();
        assertEquals(View.GONE, menu.getVisibility());
        home.findViewById(R.id.image_home_start).performClick();
        home.onBackPressed();
        assertEquals(View.GONE, menu.getVisibility());

        home.findViewById(R.id.image_home_start).performClick();
        assertTrue(menu.isShown());
        RecyclerView grid = home.findViewById(R.id.gridApp);
        // Gives the window a size and lays it out, so the RecyclerViews create and bind their
        // rows.
        layout(home);
        // Four apps: the hidden one is left out.
        assertEquals(4, grid.getChildCount());

        home.findViewById(R.id.text_show_list).performClick();
        RecyclerView list = home.findViewById(R.id.recyclerApp);
        layout(home);
        assertTrue(list.isShown());
        assertEquals(View.GONE, grid.getVisibility());
        // Sorted without regard to case, so alpha comes before Avocado; the work-profile app is
        // shown as "Beta 2".
        assertEquals(List.of("alpha", "Avocado", "Beta 2", "Zeta"), texts(list, R.id.appname));
        // Only the first row of each letter shows its header, so A appears once for alpha and
        // Avocado.
        assertEquals(List.of("A", "B", "Z"), texts(list, R.id.text_short));

        list.getChildAt(0).findViewById(R.id.text_short).performClick();
        RecyclerView letters = home.findViewById(R.id.gridSearchApp);
        layout(home);
        assertTrue(letters.isShown());
        assertEquals(List.of("A", "B", "Z"), texts(letters, R.id.short_name_app));
        // Letter Z, the third tile, closes the letter grid and returns to the list.
        letters.getChildAt(2).findViewById(R.id.short_name_app).performClick();
        assertEquals(View.GONE, letters.getVisibility());
        assertTrue(list.isShown());

        home.findViewById(R.id.text_show_list).performClick();
        layout(home);
        // Grid child 3 is Zeta, the last app in sorted order.
        grid.getChildAt(3).findViewById(R.id.layout_grid_list).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName("com.t.zeta", "com.t.zeta.Main"), started.getComponent());
        assertEquals(View.GONE, home.findViewById(R.id.ll_homestart).getVisibility());

        // An app whose launcher activity was disabled since the scan starts nothing from the grid or the list.
        InstalledApps.disableLauncherActivity("com.t.avocado");
        home.findViewById(R.id.image_home_start).performClick();
        layout(home);
        // Avocado is child 1 in both the grid and the list.
        grid.getChildAt(1).findViewById(R.id.layout_grid_list).performClick();
        home.findViewById(R.id.image_home_start).performClick();
        home.findViewById(R.id.text_show_list).performClick();
        layout(home);
        list.getChildAt(1).findViewById(R.id.item_app).performClick();
        // Neither click started anything, and the menu still closes.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void defaultLauncherPromptOpensHomeSettings() throws Exception {
        MainActivity home = start().get();
        View prompt = home.findViewById(R.id.text_access_home);
        home.findViewById(R.id.image_home_start).performClick();
        // With no other home app, the prompt stays hidden.
        assertEquals(View.GONE, prompt.getVisibility());
        // This click closes the menu, so the next one opens it again and checks afresh.
        home.findViewById(R.id.image_home_start).performClick();

        // Another home app that the system now prefers.
        ComponentName other = new ComponentName("com.t.home", "com.t.home.Home");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(other);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.setPriority(1000);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, filter);
        home.findViewById(R.id.image_home_start).performClick();
        assertTrue(prompt.isShown());
        prompt.performClick();
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void installedAppAppearsAndRemovedAppLeavesEveryList() throws Exception {
        InstalledApps.install("com.t.mail", "Mail", 0, me);
        store("data_shortcut", "number_shortcut", "0", "keyShortcutApp", "com.t.mail" + me,
                "typeShortcutApp", "Shortcut", "packageName", "com.t.mail", "userHandle", me.toString());
        MainActivity home = start().get();
        // join waits until every receiver, including the package one, is registered before any
        // broadcast is sent.
        home.initThread.join();
        assertEquals("com.t.mail", LauncherState.shortcuts.get(0).packageName);

        // The paused executor holds the scan's background work until runAll, so the test decides
        // when it runs.
        PausedExecutorService scans = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(scans);
        AppEntry mail = LauncherState.shortcuts.get(0);
        InstalledApps.install("com.t.news", "News", 0, me);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.t.news")));
        // Delivers the broadcast on the main looper, where the receivers run.
        shadowOf(Looper.getMainLooper()).idle();
        // Runs the scan's background part; its result is then waiting for the main thread.
        scans.runAll();
        // The lists the adapters read change only when the UI thread takes the scan's result.
        assertEquals(List.of("Mail"), labels(LauncherState.apps));
        // The same object, so the home cells were not rebuilt before the result was taken.
        assertSame(mail, LauncherState.shortcuts.get(0));
        awaitScan();
        assertEquals(List.of("Mail", "News"), labels(LauncherState.apps));

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.t.mail")));
        settle();
        assertEquals(List.of("News"), labels(LauncherState.apps));
        // Only News remains, so the letter index holds just N, and Mail's home cell 0 is emptied
        // to null.
        assertEquals(List.of("N"), LauncherState.sectionLetters);
        assertNull(LauncherState.shortcuts.get(0));
        home.findViewById(R.id.image_home_start).performClick();
        layout(home);
        // The start grid now shows the single remaining app.
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.gridApp)).getChildCount());
    }

    /** A raised database version drops the tables and makes them again, empty. */
    @Test
    public void databaseUpgradeRemakesItsTables() {
        store("data_shortcut", "number_shortcut", "0", "keyShortcutApp", "com.t.mail" + me,
                "typeShortcutApp", "Shortcut", "packageName", "com.t.mail", "userHandle", me.toString());
        LauncherDatabase helper = new LauncherDatabase(app);
        // onUpgrade is called directly, with old version 1 and new version 2, on an open database.
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
        // The shortcut row stored above is gone.
        assertEquals(0, helper.getShortcuts().size());
    }

    private ActivityController<MainActivity> start() throws Exception {
        // setup creates and resumes the activity; the wait that follows lets the first scan fill
        // the lists.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        awaitScan();
        return controller;
    }

    /** Waits for the running app scan and the adapter refresh it posts from another thread. */
    private static void awaitScan() throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds. The main looper is idled each round,
        // because the task's completion runs there and its status turns FINISHED only after that.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            AsyncTask task = LauncherAppManager.instance.loadTask;
            if (task.getStatus() == AsyncTask.Status.FINISHED) {
                break;
            }
            Thread.sleep(10);
        }
        settle();
    }

    /** Lets work posted to the main thread from other threads run. */
    private static void settle() throws InterruptedException {
        // Ten rounds of a 50 ms sleep followed by an idle, about half a second, for threads that
        // post to the main looper at no fixed time.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Takes alternating column names and values, so an odd count throws
     * ArrayIndexOutOfBoundsException. A separate helper writes the row and closes its database
     * before the activity reads it.
     */
    private void store(String table, String... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put(columnsAndValues[i], columnsAndValues[i + 1]);
        }
        SQLiteDatabase db = new LauncherDatabase(app).getWritableDatabase();
        db.insert(table, null, values);
        db.close();
    }

    private static void layout(MainActivity home) {
        View root = home.getWindow().getDecorView();
        // 1080 by 2232 pixels with EXACTLY, so every RecyclerView gets a real size and binds its
        // rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2232, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2232);
    }

    private static List<String> texts(ViewGroup parent, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            TextView text = parent.getChildAt(i).findViewById(id);
            // Hidden TextViews are skipped; this is how only one header per letter group is
            // counted.
            if (text.getVisibility() == View.VISIBLE) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /**
     * Keeps the list's order, so the assertions also check sorting.
     */
    private static List<String> labels(List<AppInfo> apps) {
        List<String> labels = new ArrayList<>();
        for (AppInfo info : apps) {
            labels.add(info.label.toString());
        }
        return labels;
    }
}
