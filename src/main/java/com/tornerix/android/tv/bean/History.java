package com.tornerix.android.tv.bean;

import com.tornerix.android.tv.db.AppDatabase;

import java.util.Collection;
import java.util.List;

public class History {
    public final String key;
    public final String name;

    public History(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public static List<History> get() {
        return AppDatabase.getInstance().getRecordDao().getAll();
    }

    public static void delete(Collection<String> keys) {
        AppDatabase.getInstance().getRecordDao().delete(keys);
    }
}
