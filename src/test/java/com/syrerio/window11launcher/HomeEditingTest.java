/*
 * Drives the launcher's home screen through its real views under Robolectric, with two apps
 * installed through the shadows and the launcher database seeded directly. Each test starts
 * MainActivity and waits for its app scan. It then acts through long presses, clicks and drag
 * events sent into the window's view root. Finally it checks both the shared static LauncherState
 * and the stored rows. Calling startHome a second time builds a fresh activity that reloads from
 * the database, which is how the tests check that a change was stored. setUp clears the statics
 * first, because every helper reads them and they would otherwise carry state between tests.
 */
package com.syrerio.window11launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Process;
import android.provider.Settings;
import android.view.DragEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.launcher.actions.LauncherAppManager;
import app.prefs.LauncherDatabase;
import app.storage.HiddenAppStore;
import app.ui.listeners.LauncherState;
import com.syrerio.window11launcher.Ui.SettingsActivity;

/**
 * J4 app popup, J5 home grid editing, J6 folders, J7 hide and unhide, driven through the views of
 * MainActivity on two apps seeded through the shadows (Alpha, and Beta as a system app).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InstalledApps.StartingLauncherApps.class)
public class HomeEditingTest {

    private static final String ALPHA = "com.test.alpha";
    /**
     * Installed in setUp with FLAG_SYSTEM, which is what hides the uninstall row for it in the app
     * popup.
     */
    private static final String BETA = "com.test.beta";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stored app keys are the package name followed by this string, so tests build keys as pkg +
     * user.
     */
    private final String user = String.valueOf(Process.myUserHandle());

    @Before
    public void setUp() {
        // Statics outlive a test when Robolectric reuses its class loader.
        LauncherAppManager.instance = null;
        ((Set<?>) ReflectionHelpers.getStaticField(HiddenAppStore.class, "keys")).clear();
        // Drag state lives in statics too; a value left by an earlier drag would make the next
        // long press look like a drag in progress.
        MainActivity.dragPosition = -1;
        MainActivity.isDragging = false;
        LauncherState.draggedApp = null;
        // Apps are installed before each test so that both PackageManager and LauncherApps list
        // them when the activity scans.
        InstalledApps.install(ALPHA, "Alpha");
        InstalledApps.install(BETA, "Beta", android.content.pm.ApplicationInfo.FLAG_SYSTEM, Process.myUserHandle());
    }

    /** Starts the home screen and waits for its app scan to finish. */
    private static MainActivity startHome() {
        // setup() carries the activity through create, start and resume, so its views exist and
        // the scan has been started when this returns.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> LauncherAppManager.instance.loadTask.getStatus() == AsyncTask.Status.FINISHED);
        return home;
    }

    /**
     * Polls up to 1000 rounds, each advancing the main looper 10 ms and sleeping 10 ms of real
     * time, so about 20 s at worst; the real sleep lets work on other threads move on while the
     * main looper is advanced.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        // A last idle runs whatever the final round posted; if the condition never became true,
        // the assertion fails the test.
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    /**
     * Arguments alternate column and value, so seed("t", "a", "1", "b", "2") stores a=1 and b=2;
     * an odd count throws on the missing value, and every value is stored as a string.
     */
    private void seed(String table, String... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put(columnsAndValues[i], columnsAndValues[i + 1]);
        }
        new LauncherDatabase(app).getWritableDatabase().insert(table, null, values);
    }

    /**
     * An app shortcut at a home cell, keyed by package plus user as the launcher stores it.
     */
    private void seedIcon(int cell, String pkg) {
        seed("data_shortcut", "number_shortcut", "" + cell, "keyShortcutApp", pkg + user,
                "typeShortcutApp", "Shortcut", "packageName", pkg, "userHandle", user);
    }

    /**
     * A folder row keeps the folder id in keyShortcutApp, its name in packageName and an empty
     * userHandle; data_folder links that id to each member app key, and a null memberPkg leaves
     * the folder empty.
     */
    private void seedFolder(int cell, String id, String label, String memberPkg) {
        seed("data_shortcut", "number_shortcut", "" + cell, "keyShortcutApp", id,
                "typeShortcutApp", "Folder", "packageName", label, "userHandle", "");
        if (memberPkg != null) {
            seed("data_folder", "id_folder", id, "key_app_folder", memberPkg + user);
        }
    }

    /**
     * A null where counts every row in the table.
     */
    private int count(String table, String where, String... args) {
        Cursor c = new LauncherDatabase(app).getReadableDatabase().query(table, null, where, args, null, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    /**
     * Gives the adapter position of pkg in the start menu list, or -1 when the app is not listed,
     * for example once it is hidden.
     */
    private static int indexOf(String pkg) {
        for (int i = 0; i < LauncherState.apps.size(); i++) {
            if (LauncherState.apps.get(i).packageName.equals(pkg)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Null means an empty cell; for a folder cell the tests expect the folder id here, with its
     * name in label.
     */
    private static String at(int cell) {
        return LauncherState.shortcuts.get(cell) == null ? null : LauncherState.shortcuts.get(cell).packageName;
    }

    private static View cell(int index) {
        // Lets pending grid updates run first, so the child read is the current one; child index
        // is taken to equal cell number.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return MainActivity.gridHome.getChildAt(index);
    }

    private static View row(RecyclerView list, int position, int id) {
        // A fixed 1080 by 1920 measure and layout makes the RecyclerView bind rows; without a
        // laid-out holder for the position, findViewHolderForAdapterPosition returns null and the
        // chained call throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void longPressInStartMenu(Activity home, String pkg) {
        // Repeated calls in one test reuse a panel that is already open instead of clicking the
        // start button again.
        if (MainActivity.llHomeStart.getVisibility() != View.VISIBLE) {
            home.findViewById(R.id.image_home_start).performClick();
        }
        row(MainActivity.gridApp, indexOf(pkg), R.id.layout_grid_list).performLongClick();
        assertEquals(View.VISIBLE, MainActivity.layoutPopup.getVisibility());
    }

    private static Intent nextStarted() {
        // Each call consumes one recorded start, and returns null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Hands one drag event to the window as the system does, over the corner of a view. */
    private static void send(int action, View over) {
        // A null view leaves the point at (1, 1), which suits STARTED and ENDED, where position is
        // not checked.
        int[] at = new int[2];
        if (over != null) {
            over.getLocationInWindow(at);
        }
        // Dispatching through ViewRootImpl lets the framework route the event to whichever view
        // lies under the point, as a real drag would; the +1 puts the point just inside the view's
        // top-left corner.
        MainActivity.gridHome.getViewRootImpl().dispatchDragEvent(DragEventBuilder.newBuilder()
                .setAction(action).setX(at[0] + 1f).setY(at[1] + 1f).build());
        ShadowLooper.idleMainLooper();
    }

    /** A long press on source, then the system's drag onto the home cell to: move, hold, drop, end. */
    private static void drag(View source, int to) {
        // The long press must report itself handled, which is what begins the launcher's drag.
        assertTrue(source.performLongClick());
        send(DragEvent.ACTION_DRAG_STARTED, null);
        // The drag is first reported over its own source, so the move to the target is a real
        // change of cell.
        send(DragEvent.ACTION_DRAG_LOCATION, source);
        send(DragEvent.ACTION_DRAG_LOCATION, cell(to));
        // Held there past the hold time: the cell left behind must not get its popup.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        send(DragEvent.ACTION_DROP, cell(to));
        send(DragEvent.ACTION_DRAG_ENDED, null);
    }

    private static void hold(View view) {
        // Same event sequence as drag, but the pointer never leaves the view, so the drop lands
        // where the drag began.
        assertTrue(view.performLongClick());
        send(DragEvent.ACTION_DRAG_STARTED, null);
        send(DragEvent.ACTION_DRAG_LOCATION, view);
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        send(DragEvent.ACTION_DROP, view);
        send(DragEvent.ACTION_DRAG_ENDED, null);
    }

    /**
     * Cell 2 holds the folder in every test that renames; the dialog is returned so callers can
     * check whether the pressed button closed it.
     */
    private static Dialog renameTo(String name, int button) {
        hold(cell(2));
        MainActivity.llPopupHomeRename.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_rename)).setText(name);
        dialog.findViewById(button).performClick();
        return dialog;
    }

    @Test
    public void appPopupRowsDoTheirJobs() {
        // Each popup row acts and the popup is long-pressed open again before the next row is
        // tried.
        MainActivity home = startHome();
        longPressInStartMenu(home, ALPHA);
        assertEquals(View.VISIBLE, MainActivity.llPopupRemoveApp.getVisibility());
        MainActivity.llPopupOpen.performClick();
        assertEquals(ALPHA, nextStarted().getComponent().getPackageName());

        longPressInStartMenu(home, ALPHA);
        MainActivity.llPopupSetting.performClick();
        Intent info = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        // The settings row opens the app details screen for a package: URI.
        assertEquals("package:" + ALPHA, info.getDataString());

        longPressInStartMenu(home, ALPHA);
        MainActivity.llPopupRemoveApp.performClick();
        Intent uninstall = nextStarted();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:" + ALPHA, uninstall.getDataString());

        // The code keeps the add-to-home row hidden; its listener is bound all the same.
        longPressInStartMenu(home, ALPHA);
        MainActivity.llPopupShortcut.performClick();
        // With the grid empty, add-to-home puts the app in cell 0 and stores one row for its key.
        assertEquals(ALPHA, at(0));
        assertEquals(1, count("data_shortcut", "keyShortcutApp=?", ALPHA + user));
        longPressInStartMenu(home, ALPHA);
        MainActivity.llUnPopupShortcut.performClick();
        assertNull(at(0));
        // Removing the shortcut leaves the whole table empty, not just the row for this key.
        assertEquals(0, count("data_shortcut", null));

        // A system app offers no uninstall.
        longPressInStartMenu(home, BETA);
        assertEquals(View.GONE, MainActivity.llPopupRemoveApp.getVisibility());
    }

    @Test
    public void draggedIconSwapsCellsSurvivesRestartAndHeldIconGetsPopup() {
        seedIcon(0, ALPHA);
        seedIcon(1, BETA);
        startHome();
        // Alpha dragged from cell 0 onto Beta in cell 1 swaps the two cells instead of overwriting
        // Beta.
        drag(cell(0), 1);
        assertEquals(BETA, at(0));
        assertEquals(ALPHA, at(1));
        // A new activity reloads the cells from the database, so the swap must have been stored.
        startHome();
        assertEquals(BETA, at(0));
        assertEquals(ALPHA, at(1));

        // Held still on a cell, the icon gets its popup instead.
        hold(cell(1));
        assertEquals(View.VISIBLE, MainActivity.popUpApp.getVisibility());
        // Rename is a folder action; an app icon's popup hides it.
        assertEquals(View.GONE, MainActivity.llPopupHomeRename.getVisibility());
        MainActivity.llPopupHomeOpen.performClick();
        assertEquals(ALPHA, nextStarted().getComponent().getPackageName());
        // Opening the app also closes the home popup.
        assertEquals(View.GONE, MainActivity.layoutHomePopup.getVisibility());
    }

    /** An app whose launcher activity was disabled since the scan: opening it starts nothing, and the launcher stays up. */
    @Test
    public void appDisabledSinceTheScanOpensNothing() {
        seedIcon(0, ALPHA);
        seedFolder(1, "150", "Folder (1)", ALPHA);
        startHome();
        // Disabled after the scan, so Alpha is still in the launcher's lists and shows in both the
        // cell and the folder.
        InstalledApps.disableLauncherActivity(ALPHA);
        hold(cell(0));
        MainActivity.llPopupHomeOpen.performClick();
        // The same app is opened from a folder row as well as from the home popup; an exception
        // escaping either click would fail the test.
        cell(1).performClick();
        row(MainActivity.gridFolder, 0, R.id.layout_grid_list).performClick();
        assertNull(nextStarted());
    }

    @Test
    public void emptyCellPopupOpensOnScreenAndMakesNumberedFolders() {
        startHome();
        View popup = MainActivity.layoutHomePopup;
        View screen = (View) popup.getParent();
        // The first and last cells are two opposite corners of the grid, where the popup is most
        // likely to run off screen.
        for (int c : new int[]{0, LauncherState.columns * LauncherState.rows - 1}) {
            assertTrue(cell(c).performLongClick());
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, MainActivity.popUpSpace.getVisibility());
            // The popup must lie fully inside its parent in both axes.
            assertTrue("x " + popup.getX(), popup.getX() >= 0 && popup.getX() + popup.getWidth() <= screen.getWidth());
            assertTrue("y " + popup.getY(), popup.getY() >= 0 && popup.getY() + popup.getHeight() <= screen.getHeight());
            // A new folder does not take the pressed cell but the first free one.
            MainActivity.llPopupNewFolder.performClick();
        }
        assertEquals("Folder (1)", LauncherState.shortcuts.get(0).label.toString());
        // The first free cell is looked for column by column.
        assertEquals("Folder (2)", LauncherState.shortcuts.get(LauncherState.columns).label.toString());
        assertEquals(2, count("data_shortcut", "typeShortcutApp='Folder'"));
    }

    @Test
    public void folderTakesADroppedAppListsAndLaunchesItIsRenamedAndDeleted() {
        seedIcon(0, ALPHA);
        seedFolder(2, "150", "Folder (1)", null);
        startHome();
        // An app dropped on a folder joins it: its cell empties, a member row is added and its
        // shortcut row is deleted.
        drag(cell(0), 2);
        assertNull(at(0));
        assertEquals(1, count("data_folder", "id_folder='150' AND key_app_folder=?", ALPHA + user));
        assertEquals(0, count("data_shortcut", "keyShortcutApp=?", ALPHA + user));

        cell(2).performClick();
        assertEquals(View.VISIBLE, MainActivity.layoutFolder.getVisibility());
        assertEquals("Folder (1)", MainActivity.nameFolder.getText().toString());
        // Launching from a folder row also closes the folder panel.
        row(MainActivity.gridFolder, 0, R.id.layout_grid_list).performClick();
        assertEquals(ALPHA, nextStarted().getComponent().getPackageName());
        assertEquals(View.GONE, MainActivity.layoutFolder.getVisibility());

        // OK closes the dialog and writes the new name into the folder's packageName column.
        assertFalse(renameTo("Games", R.id.text_okeDialog).isShowing());
        assertEquals("Games", LauncherState.shortcuts.get(2).label.toString());
        assertEquals(1, count("data_shortcut", "keyShortcutApp='150' AND packageName='Games'"));
        // Cancel closes the dialog without changing the in-memory label.
        assertFalse(renameTo("", R.id.text_canceDialog).isShowing());
        assertEquals("Games", LauncherState.shortcuts.get(2).label.toString());
        // An empty name is stored as it is.
        renameTo("", R.id.text_okeDialog);
        assertEquals(1, count("data_shortcut", "keyShortcutApp='150' AND packageName=''"));

        hold(cell(2));
        MainActivity.llPopupHomeDelFolder.performClick();
        // Deleting finishes on a later turn, so the test waits for the folder list to empty before
        // checking; both the folder's cell row and its member rows go.
        await(() -> LauncherState.folders.isEmpty());
        assertNull(at(2));
        assertEquals(0, count("data_shortcut", null));
        assertEquals(0, count("data_folder", null));
    }

    @Test
    public void appDraggedOutOfAFolderLandsOnTheHomeGrid() {
        seedFolder(2, "150", "Folder (1)", BETA);
        startHome();
        cell(2).performClick();
        // A folder row can be dragged like a home icon; dropping it on an empty cell places it
        // there, stores it and closes the folder.
        drag(row(MainActivity.gridFolder, 0, R.id.layout_grid_list), 5);
        assertEquals(BETA, at(5));
        assertEquals(View.GONE, MainActivity.layoutFolder.getVisibility());
        assertEquals(1, count("data_shortcut", "number_shortcut='5' AND keyShortcutApp=?", BETA + user));

        // Dropped on a cell holding a shortcut, it stays out of any folder.
        cell(2).performClick();
        drag(row(MainActivity.gridFolder, 0, R.id.layout_grid_list), 5);
        // Only the seeded folder remains; no folder was made for the cell that already held Beta.
        assertEquals(1, LauncherState.folders.size());
    }

    @Test
    public void folderListsOnlyItsOwnAppsAndAFolderDroppedOnAFolderSwaps() {
        seedFolder(0, "150", "Folder (1)", ALPHA);
        seedFolder(1, "151", "Folder (2)", BETA);
        startHome();
        cell(0).performClick();
        // Opening a folder fills folderApps with that folder's members only, not those of the
        // other folder.
        assertEquals(1, LauncherState.folderApps.size());
        assertEquals(ALPHA, LauncherState.folderApps.get(0).packageName);
        cell(0).performClick();
        // A folder dropped on another folder swaps the two cells; both member rows stay, so
        // nothing was merged.
        drag(cell(0), 1);
        assertEquals("151", at(0));
        assertEquals(2, count("data_folder", null));
        startHome();
        assertEquals("151", at(0));
        // After a reload, the folder first seeded at cell 0 is found in cell 1.
        assertEquals("Folder (1)", LauncherState.shortcuts.get(1).label.toString());
    }

    @Test
    public void hiddenAppStaysHiddenAndSettingsBringsItBack() {
        seedIcon(0, ALPHA);
        MainActivity home = startHome();
        longPressInStartMenu(home, ALPHA);
        MainActivity.llPopupHideApp.performClick();
        // Hiding takes the app out of the start menu list and off the home grid in one step; the
        // adapter keeps only Beta.
        assertEquals(-1, indexOf(ALPHA));
        assertNull(at(0));
        assertEquals(1, MainActivity.gridApp.getAdapter().getItemCount());
        // One data_hide_app row, keyed by package plus user, is what keeps the app hidden after a
        // restart.
        assertEquals(1, count("data_hide_app", "keyHideApp=?", ALPHA + user));

        startHome();
        assertEquals(-1, indexOf(ALPHA));
        // On reload the app is kept aside in hiddenApps instead of the visible list.
        assertEquals(ALPHA, LauncherState.hiddenApps.get(0).packageName);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Two clicks in Settings reach the hidden app list; the first row's button then unhides
        // Alpha.
        settings.findViewById(R.id.ll_setting_app_hide).performClick();
        settings.findViewById(R.id.ll_setting_hide).performClick();
        row(settings.findViewById(R.id.listHideApp), 0, R.id.appclosehide).performClick();
        // The home list regains the app on a later turn, so the test waits until it has both apps
        // again.
        await(() -> MainActivity.gridApp.getAdapter().getItemCount() == 2);
        assertEquals(0, indexOf(ALPHA));
        assertTrue(LauncherState.hiddenApps.isEmpty());
        assertEquals(0, count("data_hide_app", null));
    }

    @Test
    public void lockedHomeShowsToastAndPopupInsteadOfDragging() {
        // The lock flag is stored in preferences named after the app_name string; commit writes it
        // before the activity starts and reads it.
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
                .putBoolean("lockHome", true).commit();
        seedIcon(0, ALPHA);
        seedFolder(1, "150", "Folder (1)", BETA);
        startHome();
        cell(1).performClick();
        // While locked, a long press on a folder row shows a toast and the app popup, and leaves
        // draggedApp unset.
        assertTrue(row(MainActivity.gridFolder, 0, R.id.layout_grid_list).performLongClick());
        assertEquals(app.getString(R.string.locedIcon), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, MainActivity.layoutPopup.getVisibility());
        assertNull(LauncherState.draggedApp);
        MainActivity.imagePopupHide.performClick();
        // Clearing the toasts means the next assertion can only see a toast raised by the home
        // cell.
        ShadowToast.reset();

        assertTrue(cell(0).performLongClick());
        assertEquals(app.getString(R.string.locedIcon), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, MainActivity.popUpApp.getVisibility());
        // No drag began, so dragPosition keeps the -1 set in setUp.
        assertEquals(-1, MainActivity.dragPosition);
        // The popup's row takes the icon off the home screen instead.
        MainActivity.llUnPopupHomeShortcut.performClick();
        assertNull(at(0));
        assertEquals(0, count("data_shortcut", "keyShortcutApp=?", ALPHA + user));
    }
}
