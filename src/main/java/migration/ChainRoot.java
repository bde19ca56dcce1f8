package migration;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;

import com.tornerix.android.tv.db.AppDatabase_Impl;

/**
 * One schema step; kind selects it. Of the tables the beans use, only the step to 12 (kind 10)
 * changes anything: it adds the keeps. The other steps leave these tables as they are.
 */
public final class ChainRoot extends Migration {
    public final int kind;

    public ChainRoot(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        if (kind == 10) db.execSQL(AppDatabase_Impl.KEEP);
    }
}
