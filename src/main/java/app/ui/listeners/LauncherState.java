/*
 * Static fields that hold the launcher's process-wide state: app lists, search results, home
 * shortcuts, folders, notifications and widgets. Alongside them are the adapters that render those
 * lists, the widget objects, grid and screen sizes, display flags, drag timers and one background
 * executor. The class extends ViewModel, but every field is static, so all instances and callers
 * share the same values and none are cleared with a ViewModel's lifecycle. Nothing here
 * synchronizes access, so callers coordinate threads themselves.
 */
package app.ui.listeners;

import android.appwidget.AppWidgetManager;
import android.os.CountDownTimer;
import android.service.notification.StatusBarNotification;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.launcher.actions.AppEntry;
import app.launcher.actions.AppInfo;
import app.launcher.ui.HomeGridAdapter;
import app.launcher.ui.AppListAdapter;
import app.launcher.ui.GridAppAdapter;
import app.launcher.ui.GridFolderAdapter;
import app.launcher.ui.NotificationAdapter;
import app.widget.WidgetData;
import app.widget.WidgetHost;
import folders.FolderEntry;

/**
 * The launcher's shared state: the app lists, the home grid, the adapters that show them, the
 * grid geometry and the settings flags. One copy for the whole process, read and written by the
 * activities, the adapters, the listeners and the services.
 */
public class LauncherState extends ViewModel {

    /** Every launchable app that is not hidden, sorted by label. */
    public static ArrayList<AppInfo> apps = new ArrayList<>();
    /** The apps the search panel lists (results of the current query, or the recent ones). */
    public static ArrayList<AppInfo> searchResults = new ArrayList<>();
    /** The first letters of the sorted apps, for the start menu's letter index. */
    public static ArrayList<String> sectionLetters = new ArrayList<>();
    /** Recently searched apps (table data_history_search_app). */
    public static ArrayList<AppInfo> recentSearchApps = new ArrayList<>();
    /** Hidden apps (table data_hide_app). */
    public static ArrayList<AppInfo> hiddenApps = new ArrayList<>();
    /** The home grid, one entry per cell (null for an empty cell), columns * rows of them. */
    public static ArrayList<AppEntry> shortcuts = new ArrayList<>();
    /** The apps of the open folder. */
    public static ArrayList<AppInfo> folderApps = new ArrayList<>();
    /** Folder membership rows (table data_folder). */
    public static ArrayList<FolderEntry> folders = new ArrayList<>();
    /** Posted notifications, as the notification centre lists them. */
    public static ArrayList<StatusBarNotification> notificationList = new ArrayList<>();
    /** Recent web queries. */
    public static ArrayList<String> recentWebSearches = new ArrayList<>();
    /** Widgets placed on the home screen (table data_widget). */
    public static ArrayList<WidgetData> widgetDataList = new ArrayList<>();

    /**
     * Adapters are null until assigned; ClearNotificationsClickListener, for one, checks
     * notificationAdapter before use.
     */
    public static HomeGridAdapter shortcutAdapter;
    public static GridAppAdapter appGridAdapter;
    public static AppListAdapter appListAdapter;
    public static GridFolderAdapter gridFolderAdapter;
    public static NotificationAdapter notificationAdapter;

    /**
     * The widget manager and host have no initializer and stay null until assigned.
     */
    public static AppWidgetManager appWidgetManager;
    public static WidgetHost appWidgetHost;

    /** Home grid size in cells. */
    public static int columns = 4;
    /**
     * With the defaults, the home grid has 4 * 6 = 24 cells in shortcuts.
     */
    public static int rows = 6;
    /**
     * The pixel sizes have no initializer, so they read 0 until assigned.
     */
    public static int cellWidth;
    public static int cellHeight;
    public static int screenWidth;
    public static int screenHeight;

    /** True while the home screen exists; the notification listener lists only then. */
    public static boolean notificationsEnabled;
    /**
     * These display options all start false, the default for static booleans.
     */
    public static boolean lockHome;
    public static boolean hideLabels;
    public static boolean smallIcons;
    public static boolean roundIcons;
    /** True while the search panel lists the recently searched apps rather than query results. */
    public static boolean showingRecentApps;
    /** Set when the search panel's hide action runs; nothing reads it. */
    public static boolean hideRequested;

    /** The folder app being dragged out of the folder panel. */
    public static AppInfo draggedApp;
    /** Hold timers of a drag over a home cell: a widget's, and a folder app's. */
    public static CountDownTimer widgetTimer;
    public static CountDownTimer folderTimer;
    /** The widget hold timer a long press on a locked home screen starts. */
    public static CountDownTimer lockTimer;

    /**
     * A single worker thread, so tasks submitted here run one at a time in submission order.
     */
    public static Executor taskExecutor = Executors.newSingleThreadExecutor();
}
