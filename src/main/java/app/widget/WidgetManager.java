/*
 * Puts app widgets on the home screen and keeps them matched with LauncherState.widgetDataList and
 * the data_widget table. addNewWidget sizes a newly bound widget in grid cells and puts it near
 * the screen centre. loadWidgetsFromDb rebuilds the list from the table and recreates each view.
 * Both go through createWidgetView, which builds, sizes, positions and adds the host view and
 * stores a row only for the "creat" action with an unknown id. removeWidget undoes all of this for
 * one id; addNewWidget divides by the cell sizes, so they must be non-zero.
 */
package app.widget;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.syrerio.window11launcher.MainActivity;

import app.ui.listeners.LauncherState;

import java.util.ArrayList;

public final class WidgetManager {
    public static void createWidgetView(String action, Context context, int appWidgetId, int widgetSpanX, int widgetSpanY, int posX, int posY) {
        AppWidgetProviderInfo appWidgetInfo = LauncherState.appWidgetManager.getAppWidgetInfo(appWidgetId);
        // The cast needs LauncherState.appWidgetHost to create views the way WidgetHost does.
        LongPressWidgetView hostView = (LongPressWidgetView) LauncherState.appWidgetHost.createView(context, appWidgetId, appWidgetInfo);
        hostView.setAppWidget(appWidgetId, appWidgetInfo);
        // Size is span times cell size, e.g. spanX 3 with cellWidth 100 gives a width of 300.
        hostView.setLayoutParams(new LinearLayout.LayoutParams(widgetSpanX * LauncherState.cellWidth, widgetSpanY * LauncherState.cellHeight));

        // The cell corner before the shift is what is stored, as the drop code stores it: each
        // load shifts it again.
        int cellX = posX;
        int cellY = posY;

        // Shift widgets larger than two cells back toward the origin
        if (widgetSpanX > 2) {
            // For any span above 2 the integer quotient span / (span - 1) is 1, so the view moves
            // back exactly one cell: span 3 at posX 400 with cellWidth 100 is drawn at 300. Spans
            // 1 and 2 are not moved.
            posX = posX - ((widgetSpanX / (widgetSpanX - 1)) * LauncherState.cellWidth);
        }
        if (widgetSpanY > 2) {
            posY = posY - ((widgetSpanY / (widgetSpanY - 1)) * LauncherState.cellHeight);
        }

        hostView.setX(posX);
        hostView.setY(posY);
        posX = cellX;
        posY = cellY;
        hostView.setOnLongClickListener(new WidgetLongClickListener(appWidgetId, context, hostView));

        // A linear scan for this id; during loadWidgetsFromDb every id is found, because the list
        // was filled before the views were made.
        boolean isExist = false;
        for (int i = 0; i < LauncherState.widgetDataList.size(); i++) {
            if (LauncherState.widgetDataList.get(i).appWidgetId == appWidgetId) {
                isExist = true;
                break;
            }
        }
        // A duplicate id is not stored again even under "creat", though its view is still added
        // below.
        if (!isExist && action.equals("creat")) {
            LauncherState.widgetDataList.add(new WidgetData(appWidgetId, widgetSpanX, widgetSpanY, posX, posY));

            // The row goes into the table at the same time as the entry goes into the list, so
            // both hold the same values.
            SQLiteDatabase db = MainActivity.dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("data_appWidgetId", appWidgetId);
            values.put("data_spanX", widgetSpanX);
            values.put("data_spanY", widgetSpanY);
            // The stored position is the unshifted cell corner.
            values.put("data_localX", posX);
            values.put("data_localY", posY);
            db.insert("data_widget", null, values);
            db.close();
        } else {
            // Runs for reloads and duplicates. Options are sent only once cell sizes are at least
            // 1. Min and max are both the widget's span of cells, the size its view is given.
            if (!(LauncherState.cellHeight < 1)) {
                if (!(LauncherState.cellWidth < 1)) {
                    Bundle options = new Bundle();
                    options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, widgetSpanX * LauncherState.cellWidth);
                    options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, widgetSpanX * LauncherState.cellWidth);
                    options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, widgetSpanY * LauncherState.cellHeight);
                    options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, widgetSpanY * LauncherState.cellHeight);
                    LauncherState.appWidgetManager.updateAppWidgetOptions(appWidgetId, options);
                }
            }
        }

        // The view is added on every path, reloads and duplicates included.
        MainActivity.absoluteHome.addView(hostView);
    }

    public static void loadWidgetsFromDb(Context context) {
        ArrayList<WidgetData> widgets = new ArrayList<>();
        // Columns 0 to 4 are read by position as text and parsed in the order WidgetData's
        // constructor takes them; a non-numeric value throws NumberFormatException.
        Cursor cursor = MainActivity.dbHelper.getWritableDatabase().rawQuery("SELECT  * FROM data_widget", null);
        // An empty table leaves the list empty and creates no views.
        if (cursor.moveToFirst()) {
            do {
                widgets.add(new WidgetData(Integer.parseInt(cursor.getString(0)), Integer.parseInt(cursor.getString(1)),
                        Integer.parseInt(cursor.getString(2)), Integer.parseInt(cursor.getString(3)),
                        Integer.parseInt(cursor.getString(4))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The list is replaced first, so each createWidgetView call below finds its id, inserts
        // nothing and sends size options instead.
        LauncherState.widgetDataList = widgets;
        for (int i = 0; i < LauncherState.widgetDataList.size(); i++) {
            createWidgetView("add_widget", context, LauncherState.widgetDataList.get(i).appWidgetId, LauncherState.widgetDataList.get(i).spanX, LauncherState.widgetDataList.get(i).spanY, LauncherState.widgetDataList.get(i).localX, LauncherState.widgetDataList.get(i).localY);
        }
    }

    public static void addNewWidget(Context context, Intent data) {
        Bundle extras = data.getExtras();
        // -1 is returned when the extra is absent.
        int appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        AppWidgetProviderInfo appWidgetInfo = LauncherState.appWidgetManager.getAppWidgetInfo(appWidgetId);

        // Rounds the provider's minimum size up to whole cells: minWidth 250 with cellWidth 100
        // gives 249 / 100 + 1 = 3, and exactly 200 gives 2.
        int widgetSpanX = ((appWidgetInfo.minWidth - 1) / LauncherState.cellWidth) + 1;
        int widgetSpanY = ((appWidgetInfo.minHeight - 1) / LauncherState.cellHeight) + 1;
        // The corner lands on the middle column and row boundary, e.g. 5 columns gives column 2,
        // so posX is 2 * cellWidth.
        int posX = (LauncherState.columns / 2) * LauncherState.cellWidth;
        int posY = (LauncherState.rows / 2) * LauncherState.cellHeight;

        createWidgetView("creat", context, appWidgetId, widgetSpanX, widgetSpanY, posX, posY);
    }

    /**
     * Takes a widget off the home screen: its view leaves MainActivity.absoluteHome, its id is
     * released by the widget host, and its data_widget row and widgetDataList entry are removed.
     */
    public static void removeWidget(int appWidgetId) {
        // Walks the children from the end so that removing one does not shift the indexes still to
        // be visited; every matching view is removed.
        for (int i = MainActivity.absoluteHome.getChildCount() - 1; i >= 0; i--) {
            View child = MainActivity.absoluteHome.getChildAt(i);
            if (child instanceof AppWidgetHostView && ((AppWidgetHostView) child).getAppWidgetId() == appWidgetId) {
                MainActivity.absoluteHome.removeViewAt(i);
            }
        }
        // Frees the id at the widget host once its view is gone.
        LauncherState.appWidgetHost.deleteAppWidgetId(appWidgetId);
        SQLiteDatabase db = MainActivity.dbHelper.getWritableDatabase();
        db.delete("data_widget", "data_appWidgetId = ?", new String[]{String.valueOf(appWidgetId)});
        db.close();
        // Backward for the same reason as the view loop; every entry with this id is removed.
        for (int i = LauncherState.widgetDataList.size() - 1; i >= 0; i--) {
            if (LauncherState.widgetDataList.get(i).appWidgetId == appWidgetId) {
                LauncherState.widgetDataList.remove(i);
            }
        }
    }
}
