/*
 * Reads and writes the History table with raw SQL through the Room database's underlying SQLite
 * helper. getAll builds History objects from key and name, insert writes one row, and delete
 * removes rows by key.
 */
package dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

import com.tornerix.android.tv.bean.History;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The stored history records, newest first (a replaced record gets a new rowid).
 */
public final class RecordDao {
    private final RoomDatabase db;

    public RecordDao(RoomDatabase db) {
        this.db = db;
    }

    public List<History> getAll() {
        List<History> items = new ArrayList<>();
        // Try-with-resources closes the cursor even if building a History throws.
        try (Cursor cursor = db.getOpenHelper().getReadableDatabase().query("History", new String[]{"key", "name"}, null, null, null, null, "rowid DESC")) {
            while (cursor.moveToNext()) items.add(new History(cursor.getString(0), cursor.getString(1)));
        }
        return items;
    }

    public void insert(History item) {
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT OR REPLACE INTO History (key, name) VALUES (?, ?)", new Object[]{item.key, item.name});
    }

    public void delete(Collection<String> keys) {
        SQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // Runs one statement per key with no enclosing transaction; an empty collection deletes
        // nothing.
        for (String key : keys) sql.delete("History", "key = ?", new String[]{key});
    }
}
