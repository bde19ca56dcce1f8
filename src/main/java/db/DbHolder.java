/*
 * Keeps one SQLiteDatabase in a final field; the holder neither opens nor closes it.
 */
package db;

import android.database.sqlite.SQLiteDatabase;

/**
 * Wraps one open database.
 */
public final class DbHolder {
    public final SQLiteDatabase database;

    public DbHolder(SQLiteDatabase database) {
        this.database = database;
    }
}
