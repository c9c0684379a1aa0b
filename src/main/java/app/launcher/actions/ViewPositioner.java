package app.launcher.actions;

import android.appwidget.AppWidgetHostView;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;

import app.ui.listeners.LauncherState;

/**
 * The widget popup (layoutWidgetPopup): shown at a held widget, with a remove row and a close
 * button.
 */
public final class ViewPositioner {

    private ViewPositioner() {
    }

    /**
     * Shows the widget popup with its top-left corner at (x, y), the position of the held widget
     * inside the home area, and binds its rows. The widget they act on is the one whose id the
     * long press stored in MainActivity.dragWidgetId.
     */
    public static void placeView(View widgetView, int x, int y) {
        MainActivity.layoutWidgetPopup.setX(x);
        MainActivity.layoutWidgetPopup.setY(y);
        MainActivity.layoutWidgetPopup.setVisibility(View.VISIBLE);
        MainActivity.llPopupWidgetRemove.setOnClickListener(new RemoveWidgetClickListener(MainActivity.dragWidgetId));
        MainActivity.imagePopupWidgetHide.setOnClickListener(new CloseWidgetPopupClickListener());
    }

    /**
     * Removes one widget from the home screen: its view, its entry in widgetDataList, its
     * data_widget row and its id in the widget host. Then the popup closes.
     */
    public static final class RemoveWidgetClickListener implements View.OnClickListener {

        public final int appWidgetId;

        public RemoveWidgetClickListener(int appWidgetId) {
            this.appWidgetId = appWidgetId;
        }

        @Override
        public final void onClick(View view) {
            MainActivity.layoutWidgetPopup.setVisibility(View.GONE);
            for (int i = MainActivity.absoluteHome.getChildCount() - 1; i >= 0; i--) {
                View child = MainActivity.absoluteHome.getChildAt(i);
                if (child instanceof AppWidgetHostView && ((AppWidgetHostView) child).getAppWidgetId() == appWidgetId) {
                    MainActivity.absoluteHome.removeViewAt(i);
                }
            }
            for (int i = LauncherState.widgetDataList.size() - 1; i >= 0; i--) {
                if (LauncherState.widgetDataList.get(i).appWidgetId == appWidgetId) {
                    LauncherState.widgetDataList.remove(i);
                }
            }
            SQLiteDatabase db = MainActivity.dbHelper.getWritableDatabase();
            db.delete("data_widget", "data_appWidgetId=?", new String[]{String.valueOf(appWidgetId)});
            db.close();
            LauncherState.appWidgetHost.deleteAppWidgetId(appWidgetId);
        }
    }

    /**
     * The widget popup's close button.
     */
    public static final class CloseWidgetPopupClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            MainActivity.layoutWidgetPopup.setVisibility(View.GONE);
        }
    }
}
