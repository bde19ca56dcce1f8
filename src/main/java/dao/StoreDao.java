/*
 * Writes keeps into the Keep table through the Room database's underlying SQLite helper, one row
 * of key and name per keep.
 */
package dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

import com.tornerix.android.tv.bean.Keep;

import java.util.List;

/**
 * The stored keeps; a keep with a stored key replaces the stored one.
 */
public final class StoreDao {
    private final RoomDatabase db;

    public StoreDao(RoomDatabase db) {
        this.db = db;
    }

    public void insert(List<Keep> items) {
        SQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        for (Keep item : items) {
            ContentValues values = new ContentValues();
            values.put("key", item.key);
            values.put("name", item.name);
            // Each row is its own insert with no transaction; an empty list writes nothing.
            sql.insertWithOnConflict("Keep", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}
