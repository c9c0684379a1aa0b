/*
 * SQLite store for the launcher's hidden apps, shortcuts, search history, widget placement and
 * folder membership, each in its own table with every column typed TEXT. onCreate builds the five
 * tables. onUpgrade drops them and rebuilds through onCreate, so an upgrade discards every stored
 * row. The getters read a whole table with SELECT * and map columns by position, so their indices
 * depend on the column order fixed in onCreate.
 */
package app.prefs;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.launcher.actions.StringPair;
import app.launcher.actions.ShortcutRow;

import java.util.ArrayList;

public final class LauncherDatabase extends SQLiteOpenHelper {
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "data_win11_launcher";

    // data_hide_app
    static private final String TABLE_HIDDEN_APPS = "data_hide_app";
    /**
     * This is the primary key, so the table holds at most one row per key.
     */
    static private final String HIDDEN_KEY = "keyHideApp";
    static private final String HIDDEN_PACKAGE = "packageName";
    static private final String HIDDEN_USER = "userHandle";

    // data_shortcut
    static private final String TABLE_SHORTCUTS = "data_shortcut";
    /**
     * The number column is not the key, so several shortcuts may share a number; rows are unique
     * by SHORTCUT_KEY.
     */
    static private final String SHORTCUT_NUMBER = "number_shortcut";
    static private final String SHORTCUT_KEY = "keyShortcutApp";
    static private final String SHORTCUT_TYPE = "typeShortcutApp";
    static private final String SHORTCUT_PACKAGE = "packageName";
    static private final String SHORTCUT_USER = "userHandle";

    //        history_search
    static private final String TABLE_SEARCH_HISTORY = "data_history_search_app";
    /**
     * The history table has this single column as its key, so a search string is stored at most
     * once.
     */
    static private final String SEARCH_HISTORY_KEY = "keyHideApp";

    // data_widget with ID ,X ,Y
    static private final String TABLE_WIDGETS = "data_widget";
    /**
     * Id, spans and position are all TEXT, so numeric values must be converted by whoever reads or
     * writes them.
     */
    static private final String WIDGET_ID = "data_appWidgetId";
    static private final String WIDGET_SPAN_X = "data_spanX";
    static private final String WIDGET_SPAN_Y = "data_spanY";
    static private final String WIDGET_X = "data_localX";
    static private final String WIDGET_Y = "data_localY";

    // data_folder
    static private final String TABLE_FOLDERS = "data_folder";
    /**
     * The primary key is on the app key, not the folder id: many rows can share one folder, but an
     * app sits in at most one folder.
     */
    static private final String FOLDER_ID = "id_folder";
    static private final String FOLDER_APP_KEY = "key_app_folder";


    static public final int defaultFlag = 0;

    public LauncherDatabase(Context context) {
        // Raising DATABASE_VERSION makes SQLiteOpenHelper call onUpgrade, which wipes all tables.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public final void onCreate(SQLiteDatabase db) {
        String createTable;

        // This column order gives getHiddenApps its indices: key 0, package 1, user 2.
        createTable = "CREATE TABLE " + TABLE_HIDDEN_APPS + "("
                + HIDDEN_KEY + " TEXT PRIMARY KEY ," + HIDDEN_PACKAGE + " TEXT "
                + " ," + HIDDEN_USER + " TEXT " + ")";

        db.execSQL(createTable);

        // This order fixes the indices getShortcuts reads: number 0, key 1, type 2, package 3,
        // user 4.
        createTable = "CREATE TABLE " + TABLE_SHORTCUTS + "("
                + SHORTCUT_NUMBER + " TEXT ," + SHORTCUT_KEY + " TEXT "
                + " PRIMARY KEY," + SHORTCUT_TYPE + " TEXT "
                + " ," + SHORTCUT_PACKAGE + " TEXT " + " ," + SHORTCUT_USER + " TEXT " + ")";

        db.execSQL(createTable);

        createTable = "CREATE TABLE " + TABLE_SEARCH_HISTORY + "("
                + SEARCH_HISTORY_KEY + " TEXT PRIMARY KEY "
                + ")";

        db.execSQL(createTable);

        createTable = "CREATE TABLE " + TABLE_WIDGETS + "("
                + WIDGET_ID + " TEXT PRIMARY KEY"
                + " ," + WIDGET_SPAN_X + " TEXT "
                + " ," + WIDGET_SPAN_Y + " TEXT "
                + " ," + WIDGET_X + " TEXT "
                + " ," + WIDGET_Y + " TEXT "
                + ")";

        db.execSQL(createTable);

        createTable = "CREATE TABLE " + TABLE_FOLDERS + "("
                + FOLDER_ID + " TEXT "
                + " ," + FOLDER_APP_KEY + " TEXT PRIMARY KEY"
                + ")";

        db.execSQL(createTable);

    }


    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + DATABASE_NAME);
        // The tables themselves go too, so that onCreate can make them again.
        for (String table : new String[]{TABLE_HIDDEN_APPS, TABLE_SHORTCUTS, TABLE_SEARCH_HISTORY, TABLE_WIDGETS, TABLE_FOLDERS}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }

        // Rebuilding through onCreate keeps the upgraded schema identical to a fresh install.
        onCreate(db);
    }

    public final ArrayList<StringPair> getHiddenApps() {
        ArrayList<StringPair> list = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_HIDDEN_APPS;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // moveToFirst returns false on an empty table, so the method returns an empty list rather
        // than null.
        if (cursor.moveToFirst()) {
            do {
                // StringPair receives key, package and user in column order.
                list.add(new StringPair(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            } while (cursor.moveToNext());
        }
        // Only the cursor is closed; the connection stays open for later calls.
        cursor.close();
        return list;
    }

    public final ArrayList<ShortcutRow> getShortcuts() {
        ArrayList<ShortcutRow> list = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_SHORTCUTS;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                // The arguments follow the column order from onCreate, ending with the user handle
                // at index 4.
                list.add(new ShortcutRow(cursor.getString(0), cursor.getString(1), cursor.getString(2),cursor.getString(3), cursor.getString(4) ));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public final ArrayList<String> getRecentSearches() {
        ArrayList<String> list = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_SEARCH_HISTORY;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                // Column 0 is the table's only column, the search string itself.
                list.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public final void deleteShortcut(String keyShortcutApp) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The key is passed as a bound argument rather than spliced into the SQL; a key with no
        // matching row deletes nothing.
        db.execSQL("DELETE FROM " + TABLE_SHORTCUTS + " WHERE " + SHORTCUT_KEY + "=?", new Object[]{keyShortcutApp});
        // After close, the next getWritableDatabase call on this helper opens a new connection.
        db.close();
    }
}
