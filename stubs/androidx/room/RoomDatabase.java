// Stand-in for androidx.room: opens the database on Android's SQLite at the version of the
// class "<database>_Impl" (written as Room would generate it), chaining the migrations from the
// stored version and recreating the tables when no chain reaches it and that fallback is allowed.
package androidx.room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class RoomDatabase {
    SQLiteOpenHelper helper;

    public SQLiteOpenHelper getOpenHelper() {
        return helper;
    }

    protected abstract int version();

    protected abstract void createAllTables(SQLiteDatabase db);

    protected abstract void dropAllTables(SQLiteDatabase db);

    public static class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> type;
        private final String name;
        private final Map<Integer, Migration> migrations = new HashMap<>();
        private boolean destructive;

        Builder(Context context, Class<T> type, String name) {
            this.context = context;
            this.type = type;
            this.name = name;
        }

        public Builder<T> addMigrations(Migration... list) {
            // Keyed by start version only, so a later migration with the same start replaces the
            // earlier one; Room keeps each start and end pair and chooses among paths.
            for (Migration migration : list) migrations.put(migration.startVersion, migration);
            return this;
        }

        public Builder<T> allowMainThreadQueries() {
            // A no-op here; Room otherwise throws on queries made on the main thread.
            return this;
        }

        public Builder<T> fallbackToDestructiveMigration() {
            destructive = true;
            return this;
        }

        public T build() {
            T db;
            try {
                db = type.cast(Class.forName(type.getName() + "_Impl").getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            db.helper = new SQLiteOpenHelper(context, name, null, db.version()) {
                @Override
                public void onCreate(SQLiteDatabase sql) {
                    db.createAllTables(sql);
                }

                @Override
                public void onUpgrade(SQLiteDatabase sql, int from, int to) {
                    migrate(db, sql, from, to);
                }

                @Override
                public void onDowngrade(SQLiteDatabase sql, int from, int to) {
                    migrate(db, sql, from, to);
                }
            };
            return db;
        }

        private void migrate(RoomDatabase db, SQLiteDatabase sql, int from, int to) {
            List<Migration> path = new ArrayList<>();
            // Only climbs upward; Room can also run downgrade migrations, which are never used
            // here.
            for (Migration step; from < to && (step = migrations.get(from)) != null; from = step.endVersion) path.add(step);
            if (from == to) {
                for (Migration step : path) step.migrate(sql);
                return;
            }
            if (!destructive) throw new IllegalStateException("No migration path to version " + to);
            db.dropAllTables(sql);
            db.createAllTables(sql);
        }
    }
}
