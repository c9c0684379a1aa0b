package app.prefs;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.launcher.actions.StringPair;
import app.launcher.actions.ShortcutRow;

import java.util.ArrayList;

/**
 * Five tables in one database file; every column is TEXT, so numbers such as widget spans are
 * stored and read back as strings.
 */
public final class LauncherDatabase extends SQLiteOpenHelper {
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String dataName = "data_win11_launcher";

    // data_hide_app
    static private final String table0 = "data_hide_app";
    static private final String d0key_0 = "keyHideApp";
    static private final String d0key_1 = "packageName";
    static private final String d0key_2 = "userHandle";

    // data_shortcut
    static private final String table1 = "data_shortcut";
    static private final String d1key_0 = "number_shortcut";
    static private final String d1key_1 = "keyShortcutApp";
    static private final String d1key_2 = "typeShortcutApp";
    static private final String d1key_3 = "packageName";
    static private final String d1key_4 = "userHandle";

    //        history_search
    static private final String table2 = "data_history_search_app";
    static private final String d2key_0 = "keyHideApp";

    // data_widget with ID ,X ,Y
    static private final String table3 = "data_widget";
    static private final String d3key_0 = "data_appWidgetId";
    static private final String d3key_1 = "data_spanX";
    static private final String d3key_2 = "data_spanY";
    static private final String d3key_3 = "data_localX";
    static private final String d3key_4 = "data_localY";

    // data_folder
    static private final String table4 = "data_folder";
    static private final String d4key_0 = "id_folder";
    static private final String d4key_1 = "key_app_folder";


    static public final int defaultFlag = 0;

    /**
     * Raising DATABASE_VERSION above the version stored on the device makes the platform call
     * onUpgrade on the next open.
     */
    public LauncherDatabase(Context context) {
        super(context, dataName, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public final void onCreate(SQLiteDatabase db) {
        String CREATE_KEY_TABLE;

        // keyHideApp is unique, so inserting a key that already exists violates the primary key.
        CREATE_KEY_TABLE = "CREATE TABLE " + table0 + "("
                + d0key_0 + " TEXT PRIMARY KEY ," + d0key_1 + " TEXT "
                + " ," + d0key_2 + " TEXT " + ")";

        db.execSQL(CREATE_KEY_TABLE);

        // The primary key is keyShortcutApp, not number_shortcut, so there is one row per shortcut
        // key while numbers may repeat.
        CREATE_KEY_TABLE = "CREATE TABLE " + table1 + "("
                + d1key_0 + " TEXT ," + d1key_1 + " TEXT "
                + " PRIMARY KEY," + d1key_2 + " TEXT "
                + " ," + d1key_3 + " TEXT " + " ," + d1key_4 + " TEXT " + ")";

        db.execSQL(CREATE_KEY_TABLE);

        CREATE_KEY_TABLE = "CREATE TABLE " + table2 + "("
                + d2key_0 + " TEXT PRIMARY KEY "
                + ")";

        db.execSQL(CREATE_KEY_TABLE);

        CREATE_KEY_TABLE = "CREATE TABLE " + table3 + "("
                + d3key_0 + " TEXT PRIMARY KEY"
                + " ," + d3key_1 + " TEXT "
                + " ," + d3key_2 + " TEXT "
                + " ," + d3key_3 + " TEXT "
                + " ," + d3key_4 + " TEXT "
                + ")";

        db.execSQL(CREATE_KEY_TABLE);

        // key_app_folder is the primary key, so one app key maps to at most one folder id.
        CREATE_KEY_TABLE = "CREATE TABLE " + table4 + "("
                + d4key_0 + " TEXT "
                + " ," + d4key_1 + " TEXT PRIMARY KEY"
                + ")";

        db.execSQL(CREATE_KEY_TABLE);

    }


    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + dataName);
        // The tables themselves go too, so that onCreate can make them again.
        for (String table : new String[]{table0, table1, table2, table3, table4}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }

        onCreate(db);
    }

    public final ArrayList<StringPair> getHiddenApps() {
        ArrayList<StringPair> list = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + table0;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // moveToFirst is false on an empty table, so an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                // SELECT * keeps the CREATE TABLE order: 0 keyHideApp, 1 packageName, 2
                // userHandle; reordering the columns breaks these indices.
                list.add(new StringPair(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public final ArrayList<ShortcutRow> getShortcuts() {
        ArrayList<ShortcutRow> list = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + table1;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                // Indices follow the CREATE TABLE order: number_shortcut, keyShortcutApp,
                // typeShortcutApp, packageName, userHandle.
                list.add(new ShortcutRow(cursor.getString(0), cursor.getString(1), cursor.getString(2),cursor.getString(3), cursor.getString(4) ));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public final ArrayList<String> getRecentSearches() {
        ArrayList<String> list = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + table2;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public final void deleteShortcut(String keyShortcutApp) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The key is bound through ?, so quotes in it need no escaping; an unknown key deletes
        // nothing.
        db.execSQL("DELETE FROM " + table1 + " WHERE " + d1key_1 + "=?", new Object[]{keyShortcutApp});
        // Later getWritableDatabase calls reopen the closed database.
        db.close();
    }
}
