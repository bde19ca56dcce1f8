package com.tornerix.android.tv.bean;

import com.tornerix.android.tv.db.AppDatabase;

import java.util.Collection;
import java.util.List;

/** A watched video: its key is the site key and the video id joined by SEPARATOR. */
public class History {
    public static final String SEPARATOR = "@@@";
    public final String key;
    public final String name;

    public History(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public static List<History> get() {
        return AppDatabase.getInstance().getRecordDao().getAll();
    }

    public static void put(String siteKey, String vodId, String name) {
        AppDatabase.getInstance().getRecordDao().insert(new History(siteKey + SEPARATOR + vodId, name));
    }

    public static void delete(Collection<String> keys) {
        AppDatabase.getInstance().getRecordDao().delete(keys);
    }
}
