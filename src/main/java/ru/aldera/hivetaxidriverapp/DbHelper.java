/*
 * Opens the local SQLite database driver.db and creates its gps and event tables when the database
 * is first made.
 */
package ru.aldera.hivetaxidriverapp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context) {
        // Schema version 1; onUpgrade makes no changes, so raising it alters no tables.
        super(context, "driver.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        initTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void initTables(SQLiteDatabase db) {
        // IF NOT EXISTS lets initTables run again on a database that already has the tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS gps (time INTEGER, lat REAL, lon REAL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS event (driver_id INTEGER, time INTEGER, lat REAL, lon REAL, text TEXT, code INTEGER)");
    }
}
