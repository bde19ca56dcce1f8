package com.tornerix.android.tv.bean;

import com.tornerix.android.tv.db.AppDatabase;

import java.util.List;

public class Keep {
    public String key;
    public String name;

    /**
     * Stores the keeps of both lists; a keep of the second list wins over one of the first or a
     * stored one with the same key.
     */
    public static void sync(List<Keep> first, List<Keep> second) {
        AppDatabase.getInstance().getStoreDao().insert(first);
        AppDatabase.getInstance().getStoreDao().insert(second);
    }
}
