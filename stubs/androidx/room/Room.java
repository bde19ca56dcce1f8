// Stand-in for androidx.room: hands out the builder of a database kept in Android's SQLite.
package androidx.room;

import android.content.Context;

public final class Room {

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> type, String name) {
        return new RoomDatabase.Builder<>(context, type, name);
    }
}
