/*
 * SQLite helper for a settings table of per-uin key/value rows with a last-modified timestamp,
 * indexed by key. Errors during creation are printed and swallowed, upgrades change nothing, and a
 * downgrade drops the table and recreates it empty.
 */
package com.tencent.common.settings;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.common.log.TLog;

public class SettingDBHelper extends SQLiteOpenHelper {
    protected SettingDBHelper() {
        // A null name gives an in-memory database at schema version 1.
        super(null, null, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE if not exists settings (_id INTEGER PRIMARY KEY AUTOINCREMENT,uin TEXT,key TEXT,value TEXT,last_modify TIMESTAMP);");
            db.execSQL("CREATE INDEX setting_key_idx ON settings (key) ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.execSQL("DROP TABLE settings");
            onCreate(db);
        } catch (Exception ex) {
            TLog.logException(ex);
        }
    }
}
