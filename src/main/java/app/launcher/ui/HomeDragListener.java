/*
 * Handles every drag event over one home-screen grid cell. It moves widgets, swaps icons or drops
 * them into folders, and places apps dragged in from the app list or a folder. The kind of drag
 * comes from the static MainActivity.dragType. The static isDragging flag makes the start, drop
 * and end work run once per drag, even though many listeners receive the same event. Entering a
 * cell starts a hold timer of the matching kind, and entering a different cell cancels it. A drop
 * turns the cell's pixel origin into a grid index, edits LauncherState, writes the change to
 * SQLite through MainActivity.dbHelper and refreshes the shortcut adapter.
 */
package app.launcher.ui;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.UserHandle;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;

import com.syrerio.window11launcher.MainActivity;

import app.launcher.actions.AppInfo;
import app.launcher.actions.AppEntry;
import app.ui.listeners.LauncherState;
import app.widget.WidgetHoldTimer;
import app.widget.WidgetData;
import folders.FolderEntry;
import app.storage.HiddenAppStore;

/**
 * One instance is bound to one cell of the home grid; the cell is identified by position, and the
 * view passed to onDrag supplies its pixel origin.
 */
public final class HomeDragListener implements View.OnDragListener {
    /**
     * The grid adapter whose dragX/dragY hold the first cell entered during the current drag;
     * every listener built with the same adapter shares these two values.
     */
    public final HomeGridAdapter adapter;
    /**
     * Grid index of this listener's cell, handed to IconHoldTimer when an icon drag enters the
     * cell.
     */
    public final int position;

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        String key;
        boolean ontoFolder;
        // -1 marks that no cell has been entered yet in this drag; ACTION_DRAG_ENTERED compares
        // against it to detect the first entry.
        int noCellX = -1, noCellY = -1;
        int x, y;
        int action = dragEvent.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Any popup still open from the long press that began the drag is hidden as soon
                // as the drag starts.
                if (MainActivity.layoutWidgetPopup.getVisibility() == View.VISIBLE) {
                    MainActivity.layoutWidgetPopup.setVisibility(View.GONE);
                }
                if (MainActivity.layoutHomePopup.getVisibility() == View.VISIBLE) {
                    MainActivity.layoutHomePopup.setVisibility(View.GONE);
                }
                if (MainActivity.layoutPopup.getVisibility() == View.VISIBLE) {
                    MainActivity.layoutPopup.setVisibility(View.GONE);
                }

                // STARTED reaches every listener, but only the first one finds isDragging false,
                // so the reset below runs once per drag.
                if (!MainActivity.isDragging) {
                    MainActivity.isDragging = true;
                    adapter.dragX = noCellX;
                    adapter.dragY = noCellY;

                    // Cancels and clears a hold timer of this drag's kind that may still be
                    // pending, so it cannot fire during the new drag.
                    switch (MainActivity.dragType) {
                        case "Widget":
                            if (LauncherState.widgetTimer != null) {
                                LauncherState.widgetTimer.cancel();
                            }
                            LauncherState.widgetTimer = null;
                            break;
                        case "App_Folder":
                            if (LauncherState.folderTimer != null) {
                                LauncherState.folderTimer.cancel();
                            }
                            LauncherState.folderTimer = null;
                            break;
                        case "Icon":
                            if (HomeGridAdapter.iconTimer != null) {
                                HomeGridAdapter.iconTimer.cancel();
                            }
                            HomeGridAdapter.iconTimer = null;
                            break;
                    }
                }
                break;
            case DragEvent.ACTION_DROP:
                // Only the first listener to see the drop acts; clearing isDragging here also
                // makes the later ACTION_DRAG_ENDED skip its cleanup, and the next
                // ACTION_DRAG_STARTED resets dragX/dragY instead.
                if (MainActivity.isDragging) {
                    MainActivity.isDragging = false;
                    switch (MainActivity.dragType) {
                        case "Widget":
                            if (LauncherState.widgetTimer != null){
                                LauncherState.widgetTimer.cancel();
                            }

                            // If the widget popup is showing, the widget is left where it was, but
                            // the drop is still consumed.
                            if (MainActivity.layoutWidgetPopup.getVisibility() == View.GONE) {
                                final View widgetView = MainActivity.longPressWidgetView;
                                int appWidgetID = MainActivity.dragWidgetId;
                                boolean xLarge = false;
                                boolean yLarge = false;

                                //save new position of the widget
                                x = (int) view.getX();
                                y = (int) view.getY();
                                // Looks up the dragged widget by id and stores the cell's origin
                                // as its new local position, both in memory and in its data_widget
                                // row.
                                for (int i = 0; i < LauncherState.widgetDataList.size(); i++) {
                                    if (LauncherState.widgetDataList.get(i).appWidgetId == appWidgetID) {
                                        LauncherState.widgetDataList.get(i).localX = x;
                                        LauncherState.widgetDataList.get(i).localY = y;

                                        WidgetData widgetData = LauncherState.widgetDataList.get(i);
                                        SQLiteDatabase db = MainActivity.dbHelper.getWritableDatabase();
                                        ContentValues values = new ContentValues();
                                        values.put("data_appWidgetId", widgetData.appWidgetId);
                                        values.put("data_spanX", widgetData.spanX);
                                        values.put("data_spanY", widgetData.spanY);
                                        values.put("data_localX", widgetData.localX);
                                        values.put("data_localY", widgetData.localY);
                                        // The row is matched by widget id; spanX and spanY are
                                        // written back unchanged.
                                        db.update("data_widget", values,
                                                "data_appWidgetId=" + widgetData.appWidgetId, null);
                                        db.close();
                                        // A widget spanning more than two cells counts as large on
                                        // that axis; the loop stops at the first match.
                                        xLarge = LauncherState.widgetDataList.get(i).spanX > 2;
                                        yLarge = LauncherState.widgetDataList.get(i).spanY > 2;
                                        break;
                                    }
                                }

                                // A large widget is drawn one cell up and left of the drop cell,
                                // but the stored localX/localY keep the cell origin. Example: with
                                // x 300, cellWidth 100 and spanX 3, the view goes to 200 while
                                // localX stays 300.
                                widgetView.setX(xLarge ? x - LauncherState.cellWidth : x);
                                widgetView.setY(yLarge ? y - LauncherState.cellHeight : y);

                                ((ViewGroup) widgetView.getParent()).removeView(widgetView);
                                // The view is detached from its current parent first, because a
                                // view can have only one parent, and is then placed on the
                                // absolute home layout.
                                MainActivity.absoluteHome.addView(widgetView);

                                // Resetting the id ends the widget drag; ACTION_DRAG_ENDED does
                                // the same when no drop happened.
                                MainActivity.dragWidgetId = 0;
                            }
                            // Returning here skips the dragPosition reset after the switch.
                            return true;
                        case "Icon":
                            if (HomeGridAdapter.iconTimer != null) {
                                HomeGridAdapter.iconTimer.cancel();
                            }
                            // dragPosition is the grid index the icon was picked up from.
                            int fromPosition = MainActivity.dragPosition;
                            int toPosition = -1;

                            x = (int) view.getX();
                            y = (int) view.getY();

                            // cell index under the drop point, -1 when it is not aligned to the grid
                            if (x % LauncherState.cellWidth == 0 && y % LauncherState.cellHeight == 0) {
                                // Example: cellWidth 100, cellHeight 120, columns 4 and a cell
                                // at (200, 240) give 2 + 2 * 4 = 10.
                                toPosition = (x / LauncherState.cellWidth) +
                                        ((y / LauncherState.cellHeight) * LauncherState.columns);
                            }

                            // A drop on a point that is not a cell origin changes nothing.
                            if (toPosition != -1) {
                                // A null entry means the target cell is empty.
                                AppEntry target = LauncherState.shortcuts.get(toPosition);
                                boolean addToFolder;

                                // addToFolder is true only for a non-folder dropped onto a
                                // folder. Every other case swaps the two cells.
                                if (target != null) {
                                    if (target.type.equals("Folder")) {
                                        if (!LauncherState.shortcuts.get(fromPosition).type.equals("Folder")) {
                                            //shortcut onto folder
                                            addToFolder = true;
                                        } else {
                                            //folder onto folder
                                            addToFolder = false;
                                        }
                                    } else {
                                        //onto shortcut
                                        addToFolder = false;
                                    }
                                } else {
                                    //onto empty cell
                                    addToFolder = false;
                                }

                                // Swap: target was read before the overwrite, so the target cell's
                                // old entry, or null, ends up in the source cell.
                                if (!addToFolder) {
                                    LauncherState.shortcuts.set(
                                            toPosition,
                                            LauncherState.shortcuts.get(fromPosition));
                                    LauncherState.shortcuts.set(
                                            fromPosition,
                                            target);

                                    //update database for both swapped items
                                    if (LauncherState.shortcuts.get(toPosition) != null) {
                                        // Folder rows use the folder's packageName as key and
                                        // store its label in the packageName column. App rows use
                                        // packageName plus the user handle's string as key. The
                                        // update matches on key, so the existing row gets its new
                                        // cell number.
                                        if (LauncherState.shortcuts.get(toPosition).type.equals("Folder")) {
                                            updateShortcut(
                                                    String.valueOf(toPosition),
                                                    LauncherState.shortcuts.get(toPosition).packageName,
                                                    "Folder",
                                                    LauncherState.shortcuts.get(toPosition).label.toString(),
                                                    ""
                                            );
                                        } else {
                                            updateShortcut(
                                                    String.valueOf(toPosition),
                                                    LauncherState.shortcuts.get(toPosition).packageName + LauncherState.shortcuts.get(toPosition).user,
                                                    "Shortcut",
                                                    LauncherState.shortcuts.get(toPosition).packageName,
                                                    String.valueOf(LauncherState.shortcuts.get(toPosition).user)
                                            );
                                        }
                                    }

                                    // When the target cell was empty, the source cell is now null
                                    // and no row is written for it; the moved item's row already
                                    // carries its new number.
                                    if (LauncherState.shortcuts.get(fromPosition) != null) {
                                        if (LauncherState.shortcuts.get(fromPosition).type.equals("Folder")) {
                                            updateShortcut(
                                                    String.valueOf(fromPosition),
                                                    LauncherState.shortcuts.get(fromPosition).packageName,
                                                    "Folder",
                                                    LauncherState.shortcuts.get(fromPosition).label.toString(),
                                                    ""
                                            );
                                        } else {
                                            updateShortcut(
                                                    String.valueOf(fromPosition),
                                                    LauncherState.shortcuts.get(fromPosition).packageName + LauncherState.shortcuts.get(fromPosition).user,
                                                    "Shortcut",
                                                    LauncherState.shortcuts.get(fromPosition).packageName,
                                                    String.valueOf(LauncherState.shortcuts.get(fromPosition).user)
                                            );
                                        }
                                    }
                                } else {
                                    //shortcut into folder
                                    String folderId = LauncherState.shortcuts.get(toPosition).packageName;
                                    // This key has the same form as the keys updateShortcut uses
                                    // for app rows.
                                    String appKey = LauncherState.shortcuts.get(fromPosition).packageName +
                                            LauncherState.shortcuts.get(fromPosition).user;
                                    // The app joins the folder only if its key is not in
                                    // HiddenAppStore.
                                    addToFolder = !HiddenAppStore.contains(appKey);

                                    if (addToFolder) {
                                        // The folder entry is added in memory and in data_folder.
                                        // The home shortcut row is then deleted and its cell
                                        // emptied, so the app appears only inside the folder.
                                        LauncherState.folders.add(new FolderEntry(folderId, appKey));
                                        insertFolderEntry(folderId, appKey);
                                        MainActivity.dbHelper.deleteShortcut(
                                                LauncherState.shortcuts.get(fromPosition).packageName
                                                        + LauncherState.shortcuts.get(fromPosition).user);
                                        LauncherState.shortcuts.set(fromPosition, null);
                                    } else {
                                        // Otherwise only a debug message is logged, and the grid
                                        // and database are left unchanged.
                                        Log.d("Add_Folder", " Not ");
                                    }
                                }

                                // Redraws the grid after a swap or a folder change.
                                LauncherState.shortcutAdapter.notifyDataSetChanged();
                            }
                            // Falls through to the dragPosition reset below.
                            break;
                        case "App_Folder":
                            if (LauncherState.folderTimer != null){
                                LauncherState.folderTimer.cancel();
                            }
                            // The folder view and the popup that may have opened during the hold
                            // are hidden before the app is placed.
                            if (MainActivity.layoutFolder.getVisibility() == View.VISIBLE) {
                                MainActivity.layoutFolder.setVisibility(View.GONE);
                            }
                            if (MainActivity.layoutPopup.getVisibility() == View.VISIBLE) {
                                MainActivity.layoutPopup.setVisibility(View.GONE);
                            }

                            // draggedApp is the app picked up from the app list or a folder; its
                            // fields are copied into a new home entry.
                            AppInfo app = LauncherState.draggedApp;
                            x = (int) view.getX();
                            y = (int) view.getY();
                            String packageName = app.packageName;
                            UserHandle user = app.user;
                            // The in-memory entry has type "Icon", while the database row written
                            // below says "Shortcut".
                            AppEntry shortcut = new AppEntry(
                                    "Icon",
                                    app.icon,
                                    app.label,
                                    packageName,
                                    app.activityName,
                                    user,
                                    app.componentName
                            );
                            int cellPosition = -1;
                            // Same cell mapping as the icon drop. Example: with cellWidth 100, x
                            // 150 is not a multiple of 100, so cellPosition stays -1 and nothing
                            // is placed.
                            if (x % LauncherState.cellWidth == 0 && y % LauncherState.cellHeight == 0) {
                                cellPosition = (x / LauncherState.cellWidth) +
                                        ((y / LauncherState.cellHeight) * LauncherState.columns);
                            }

                            if (cellPosition != -1) {
                                // The cell counts as a folder only if it holds an entry whose type
                                // is "Folder".
                                ontoFolder = LauncherState.shortcuts.get(cellPosition) != null &&
                                        LauncherState.shortcuts.get(cellPosition).type.equals("Folder");

                                // The key is the package name plus the user handle's string, the
                                // same form the icon drop uses.
                                key = packageName + user;
                                // A folder cell receives the app as a folder entry keyed by the
                                // folder's packageName; a cell holding a shortcut takes nothing.
                                if (ontoFolder) {
                                    // Dropping onto a folder marks the app in HiddenAppStore and
                                    // files it under that folder, in memory and in data_folder.
                                    HiddenAppStore.add(key);
                                    LauncherState.folders.add(new FolderEntry(LauncherState.shortcuts.get(cellPosition).packageName, key));
                                    insertFolderEntry(LauncherState.shortcuts.get(cellPosition).packageName, key);
                                } else if (LauncherState.shortcuts.get(cellPosition) == null) {
                                    // An empty cell receives the new entry, and a data_shortcut
                                    // row is inserted for it. A cell that holds a non-folder entry
                                    // is left as it is.
                                    LauncherState.shortcuts.set(cellPosition, shortcut);
                                    HiddenAppStore.add(key);
                                    SQLiteDatabase db = MainActivity.dbHelper.getWritableDatabase();
                                    ContentValues values = new ContentValues();
                                    values.put("number_shortcut", String.valueOf(cellPosition));
                                    values.put("keyShortcutApp", key);
                                    values.put("typeShortcutApp", "Shortcut");
                                    values.put("packageName", packageName);
                                    values.put("userHandle", String.valueOf(user));
                                    db.insert("data_shortcut", null, values);
                                    db.close();
                                }

                                LauncherState.shortcutAdapter.notifyDataSetChanged();
                            }
                            // The drop is consumed even when cellPosition was -1 or the cell was
                            // occupied.
                            return true;
                        default:
                            return true;
                    }
                }
                // Reached when the drop was not handled, or after an icon drop; clears the source
                // index of the drag.
                MainActivity.dragPosition = -1;
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                // Each time the drag enters a cell, this either starts a hold timer or, if the
                // drag has moved to a different cell, cancels the running one.
                if (MainActivity.isDragging) {
                    // First cell entered in this drag: its origin is recorded as the reference
                    // cell and the hold timer for the drag kind is started.
                    if (adapter.dragX == noCellX && adapter.dragY == noCellY) {
                        adapter.dragX = (int) view.getX();
                        adapter.dragY = (int) view.getY();

                        // The widget timer starts only while the widget popup is hidden; the
                        // folder and icon timers get the cell's origin.
                        switch (MainActivity.dragType) {
                            case "Widget":
                                if (MainActivity.layoutWidgetPopup.getVisibility() == View.GONE) {
                                    LauncherState.widgetTimer = new WidgetHoldTimer(view, MainActivity.dragWidgetId).start();
                                }
                                break;
                            case "App_Folder":
                                LauncherState.folderTimer = new FolderAppHoldTimer(view, adapter.dragX, adapter.dragY).start();
                                break;
                            case "Icon":
                                HomeGridAdapter.iconTimer = new IconHoldTimer(adapter, position, view, adapter.dragX, adapter.dragY).start();
                                break;
                        }
                    } else if (adapter.dragX != (int) view.getX() ||
                            adapter.dragY != (int) view.getY()) {
                        // The drag has entered a cell other than the reference one. The pending
                        // timer is cancelled and the popups it may have shown are hidden.
                        // dragX/dragY are not updated, so later entries are still compared with
                        // the first cell.
                        switch (MainActivity.dragType) {
                            case "Widget":
                                if (LauncherState.widgetTimer != null){
                                    LauncherState.widgetTimer.cancel();
                                }
                                if (MainActivity.layoutWidgetPopup.getVisibility() == View.VISIBLE) {
                                    MainActivity.layoutWidgetPopup.setVisibility(View.GONE);
                                }
                                break;
                            case "App_Folder":
                                if (LauncherState.folderTimer != null){
                                    LauncherState.folderTimer.cancel();
                                }
                                if (MainActivity.layoutPopup.getVisibility() == View.VISIBLE) {
                                    MainActivity.layoutPopup.setVisibility(View.GONE);
                                }
                                break;
                            case "Icon":
                                if (HomeGridAdapter.iconTimer != null) {
                                    HomeGridAdapter.iconTimer.cancel();
                                }
                                if (MainActivity.layoutHomePopup.getVisibility() == View.VISIBLE) {
                                    MainActivity.layoutHomePopup.setVisibility(View.GONE);
                                }
                                if (MainActivity.layoutFolder.getVisibility() == View.VISIBLE) {
                                    MainActivity.layoutFolder.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }
                }
                break;

            // Runs only if no drop has already cleared isDragging; it resets the reference cell,
            // cancels all three timers and clears the drag's source id or index.
            case DragEvent.ACTION_DRAG_ENDED:
                if (MainActivity.isDragging) {
                    MainActivity.isDragging = false;
                    adapter.dragX = noCellX;
                    adapter.dragY = noCellY;

                    if (HomeGridAdapter.iconTimer != null) {
                        HomeGridAdapter.iconTimer.cancel();
                    }
                    if (LauncherState.widgetTimer != null) {
                        LauncherState.widgetTimer.cancel();
                    }
                    if (LauncherState.folderTimer != null) {
                        LauncherState.folderTimer.cancel();
                    }

                    // The App_Folder case has no source state to clear.
                    switch (MainActivity.dragType) {
                        case "Widget":
                            MainActivity.dragWidgetId = 0;
                            break;
                        case "App_Folder":
                            break;
                        case "Icon":
                            MainActivity.dragPosition = -1;
                            break;
                    }
                }
                break;
        }

        return true;
    }

    /**
     * Rewrites the data_shortcut row whose keyShortcutApp equals key, including its cell number; a
     * key with no matching row changes nothing. Each call opens and closes its own writable
     * database.
     */
    private static void updateShortcut(String number, String key, String type, String packageName, String userHandle) {
        SQLiteDatabase db = MainActivity.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("number_shortcut", number);
        values.put("keyShortcutApp", key);
        values.put("typeShortcutApp", type);
        values.put("packageName", packageName);
        values.put("userHandle", userHandle);
        db.update("data_shortcut", values, "keyShortcutApp=?", new String[]{key});
        db.close();
    }

    /**
     * Inserts one data_folder row linking an app key to a folder id; no check for an existing
     * identical row is made here.
     */
    private static void insertFolderEntry(String folderId, String appKey) {
        SQLiteDatabase db = MainActivity.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id_folder", folderId);
        values.put("key_app_folder", appKey);
        db.insert("data_folder", null, values);
        db.close();
    }

    /**
     * Both arguments are stored as given; the adapter supplies the shared drag state and position
     * is this cell's grid index.
     */
    public HomeDragListener(final HomeGridAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
