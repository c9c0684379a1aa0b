/*
 * Robolectric tests for home-screen widgets: each test starts MainActivity, installs a fake
 * provider and id 7 through the shadow AppWidgetManager and AppWidgetHost, long-presses an empty
 * cell to reach the picker and feeds the picker's or configure screen's result back into the
 * activity. Positions are checked in cell units read from LauncherState.cellWidth and cellHeight
 * after the home screen starts. Persistence is checked by reading the data_widget table directly
 * and by destroying and rebuilding the activity. Drags go to the window's decor view, so the home
 * screen's own drag handling decides where the widget lands.
 */
package com.syrerio.window11launcher;

import static android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.view.DragEvent;
import android.view.View;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.prefs.SettingsStore;
import app.ui.listeners.LauncherState;
import app.widget.LongPressWidgetView;

/**
 * J15: widgets added from the home popup through the system picker (and a configure screen),
 * restored at start, moved by drag and removed from the widget popup.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * The fake provider every test binds to; its package matches CONFIGURE.
     */
    private static final ComponentName PROVIDER = new ComponentName("com.example.clock", "com.example.clock.ClockWidget");
    private static final ComponentName CONFIGURE = new ComponentName("com.example.clock", "com.example.clock.Setup");

    /**
     * Replaced on each start, so after restart they point at the rebuilt screen.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity home;

    @Before
    public void reset() {
        // MainActivity and LauncherState keep the drag state and the widget timer in static fields
        // that would otherwise carry over from the previous test.
        MainActivity.isDragging = false;
        MainActivity.dragType = "";
        LauncherState.widgetTimer = null;
    }

    @Test
    public void addedWidgetIsRestoredMovedAndRemoved() {
        start();
        // A provider two cells wide and one high with no configure screen, so the picker result
        // adds the widget at once.
        provider(2, 1, null);
        Intent pick = openPicker();
        pickWidget(pick);
        // Cell sizes come from LauncherState once the home screen has started; all positions below
        // are multiples of them.
        int cw = LauncherState.cellWidth, ch = LauncherState.cellHeight;
        // A 2×1 widget is placed at column 2, row 3: x is 2 cell widths, y is 3 cell heights, and
        // its size is 2 by 1 cells.
        LongPressWidgetView widget = widget(7, 2 * cw, 3 * ch);
        assertEquals(2 * cw, widget.getLayoutParams().width);
        assertEquals(ch, widget.getLayoutParams().height);
        // The saved row holds id 7, spans 2 and 1, and the pixel position rather than a cell
        // index.
        assertEquals("7,2,1," + 2 * cw + "," + 3 * ch, rows());

        // Kept to check that the old host stops listening once its screen is destroyed.
        AppWidgetHost closed = LauncherState.appWidgetHost;
        restart();
        // The destroyed screen's host stops listening; the new screen's listens.
        assertFalse(shadowOf(closed).isListening());
        assertTrue(shadowOf(LauncherState.appWidgetHost).isListening());
        widget = widget(7, 2 * cw, 3 * ch);
        // Drag it from the middle to the cell at column 1, row 4.
        widget.performLongClick();
        drag(DragEvent.ACTION_DRAG_STARTED, null);
        // Index 4 × columns + 1 is column 1 of row 4 in the row-major grid; with 5 columns, for
        // example, that is child 21.
        drag(DragEvent.ACTION_DRAG_LOCATION, cell(4 * LauncherState.columns + 1));
        drag(DragEvent.ACTION_DROP, cell(4 * LauncherState.columns + 1));
        drag(DragEvent.ACTION_DRAG_ENDED, null);
        // After the drop the widget's top-left sits at that cell, x = 1 cell width and y = 4 cell
        // heights, and the restart shows that the saved row was updated too.
        widget(7, cw, 4 * ch);
        restart();
        widget = widget(7, cw, 4 * ch);
        assertEquals("7,2,1," + cw + "," + 4 * ch, rows());

        // Held still on a cell, it opens the widget popup, whose remove row deletes it.
        widget.performLongClick();
        drag(DragEvent.ACTION_DRAG_STARTED, null);
        drag(DragEvent.ACTION_DRAG_LOCATION, cell(0));
        // Keeps the drag still over cell 0 for a second of looper time, long enough for the hold
        // to open the widget popup instead of moving the widget.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drag(DragEvent.ACTION_DRAG_ENDED, null);
        assertEquals(View.VISIBLE, MainActivity.layoutWidgetPopup.getVisibility());
        MainActivity.llPopupWidgetRemove.performClick();
        assertEquals(View.GONE, MainActivity.layoutWidgetPopup.getVisibility());
        assertNull(findWidget());
        // Removing also deletes the data_widget row, so nothing comes back on restart.
        assertEquals("", rows());
        restart();
        assertNull(findWidget());
    }

    @Test
    public void wideWidgetIsDrawnOneCellBackAndStaysThereAfterRestart() {
        start();
        // Three cells wide: the case wider than two cells.
        provider(3, 1, null);
        pickWidget(openPicker());
        int cw = LauncherState.cellWidth, ch = LauncherState.cellHeight;
        // More than two cells wide: one cell left of the middle; one cell high: not moved up.
        LongPressWidgetView widget = widget(7, cw, 3 * ch);
        // The width still spans all three cells even though x moved one cell back.
        assertEquals(3 * cw, widget.getLayoutParams().width);
        restart();
        widget(7, cw, 3 * ch);
    }

    @Test
    public void providerWithConfigureScreenIsAddedWhenItFinishes() {
        start();
        // With a configure component, the picker result starts the configure screen first instead
        // of adding the widget.
        provider(1, 1, CONFIGURE);
        pickWidget(openPicker());
        Intent configure = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE, configure.getAction());
        assertEquals(CONFIGURE, configure.getComponent());
        // The configure intent carries the allocated id 7, and the widget is not on home until the
        // configure screen finishes.
        assertEquals(7, configure.getIntExtra(EXTRA_APPWIDGET_ID, -1));
        assertNull(findWidget());
        // Many configure screens finish with RESULT_OK and no data.
        shadowOf(home).receiveResult(configure, Activity.RESULT_OK, null);
        // The result has no data, so the widget is added with the id held from the picker step, at
        // column 2, row 3.
        widget(7, 2 * LauncherState.cellWidth, 3 * LauncherState.cellHeight);
        assertEquals("7,1,1," + 2 * LauncherState.cellWidth + "," + 3 * LauncherState.cellHeight, rows());
    }

    @Test
    public void cancelledPickerFreesTheAllocatedId() throws Exception {
        start();
        provider(1, 1, null);
        Intent pick = openPicker();
        // Collects the ids passed to deleteAppWidgetId.
        List<Object> deleted = new ArrayList<>();
        Class<?> service = Class.forName("com.android.internal.appwidget.IAppWidgetService");
        // Replaces AppWidgetHost's static service with a proxy, so deleteAppWidgetId calls reach
        // this handler; args[1] is the id, which follows the calling package. Every method answers
        // null.
        ReflectionHelpers.setStaticField(AppWidgetHost.class, "sService", Proxy.newProxyInstance(
                service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
                    if (method.getName().equals("deleteAppWidgetId")) {
                        deleted.add(args[1]);
                    }
                    return null;
                }));
        try {
            // The system picker hands the id back when the user backs out.
            shadowOf(home).receiveResult(pick, Activity.RESULT_CANCELED, new Intent().putExtra(EXTRA_APPWIDGET_ID, 7));
        } finally {
            // Cleared in finally, so later tests never reach the proxy, even if the result
            // handling throws.
            ReflectionHelpers.setStaticField(AppWidgetHost.class, "sService", null);
        }
        // Exactly one delete, of id 7, and no widget or row is left.
        assertEquals(List.of(7), deleted);
        assertNull(findWidget());
        assertEquals("", rows());
    }

    @Test
    public void lockedHomeKeepsTheWidgetAndOffersItsPopup() {
        // The lockHome pref is committed before start, so the home screen reads it as locked.
        new SettingsStore(RuntimeEnvironment.getApplication()).prefs.edit().putBoolean("lockHome", true).commit();
        start();
        provider(1, 1, null);
        pickWidget(openPicker());
        // On a locked home a long press starts no drag: it shows the locked toast and opens the
        // widget popup.
        findWidget().performLongClick();
        assertEquals(home.getString(R.string.locedIcon), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, MainActivity.layoutWidgetPopup.getVisibility());
        // Hiding the popup leaves the widget in place with its one saved row.
        MainActivity.imagePopupWidgetHide.performClick();
        assertEquals(View.GONE, MainActivity.layoutWidgetPopup.getVisibility());
        widget(7, 2 * LauncherState.cellWidth, 3 * LauncherState.cellHeight);
        assertEquals(1, rows().split(";").length);
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = controller.get();
        // Runs work posted during startup before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    private void restart() {
        // The old screen is fully destroyed before the new one is built, so its widget host stops
        // listening and only the new screen's views remain.
        controller.pause().stop().destroy();
        start();
    }

    /** Installs a widget provider whose minimum size is spanX by spanY cells. */
    private void provider(int spanX, int spanY, ComponentName configure) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = PROVIDER;
        // Sizes are in pixels, span times cell size, so provider must be called after start has
        // set the cell sizes.
        info.minWidth = spanX * LauncherState.cellWidth;
        info.minHeight = spanY * LauncherState.cellHeight;
        info.configure = configure;
        shadowOf(LauncherState.appWidgetManager).addInstalledProvider(info);
        // The next allocated widget id is 7, which every test checks for.
        shadowOf(LauncherState.appWidgetHost).setAppWidgetIdToAllocate(7);
    }

    /** Long-press on an empty home cell, then the popup's "add widget" row. */
    private Intent openPicker() {
        cell(0).performLongClick();
        MainActivity.llPopupAddWidget.performClick();
        // The intent started for a result by the add-widget row; it carries the allocated id the
        // picker later hands back.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, pick.getAction());
        return pick;
    }

    /** The system picker binds the id it was handed to the chosen provider and returns it. */
    private void pickWidget(Intent pick) {
        // -1 would mean the picker intent carried no id.
        int id = pick.getIntExtra(EXTRA_APPWIDGET_ID, -1);
        shadowOf(LauncherState.appWidgetManager).bindAppWidgetId(id, PROVIDER);
        // The result carries the same id, as the picker's answer would.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(EXTRA_APPWIDGET_ID, id));
    }

    private GridView grid() {
        return home.findViewById(R.id.grid_home);
    }

    private View cell(int index) {
        return grid().getChildAt(index);
    }

    /** Sends a drag event to the window as the system does, at the middle of cell if given. */
    private void drag(int action, View cell) {
        // Without a cell the event is sent at 0,0, which is enough for STARTED and ENDED. With a
        // cell, the event goes to its middle in window coordinates: a cell at 100,200 that is 80
        // by 90 gives 140,245.
        int[] at = new int[2];
        if (cell != null) {
            cell.getLocationInWindow(at);
            at[0] += cell.getWidth() / 2;
            at[1] += cell.getHeight() / 2;
        }
        home.getWindow().getDecorView().dispatchDragEvent(
                DragEventBuilder.newBuilder().setAction(action).setX(at[0]).setY(at[1]).build());
    }

    private LongPressWidgetView findWidget() {
        // Returns the first LongPressWidgetView among absoluteHome's children, or null when no
        // widget is on home.
        for (int i = 0; i < MainActivity.absoluteHome.getChildCount(); i++) {
            if (MainActivity.absoluteHome.getChildAt(i) instanceof LongPressWidgetView) {
                return (LongPressWidgetView) MainActivity.absoluteHome.getChildAt(i);
            }
        }
        return null;
    }

    /** The one widget on home: its id and where it is drawn. */
    private LongPressWidgetView widget(int id, int x, int y) {
        LongPressWidgetView widget = findWidget();
        assertEquals(id, widget.getAppWidgetId());
        // getX and getY are floats; the cast drops any fraction before the comparison with
        // whole-pixel cell multiples.
        assertEquals(x, (int) widget.getX());
        assertEquals(y, (int) widget.getY());
        return widget;
    }

    /** The data_widget rows as "id,spanX,spanY,x,y", joined by ";". */
    private String rows() {
        List<String> rows = new ArrayList<>();
        // Reads columns by position, 0 to 4, so it relies on the table's column order;
        // try-with-resources closes the cursor.
        try (Cursor c = MainActivity.dbHelper.getReadableDatabase().rawQuery("SELECT * FROM data_widget", null)) {
            while (c.moveToNext()) {
                rows.add(c.getInt(0) + "," + c.getInt(1) + "," + c.getInt(2) + "," + c.getInt(3) + "," + c.getInt(4));
            }
        }
        // An empty table gives the empty string.
        return String.join(";", rows);
    }
}
