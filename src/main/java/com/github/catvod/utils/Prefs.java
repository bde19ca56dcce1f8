/*
 * Every read and write goes to the store named after the package plus "_preferences", opened in
 * private mode (0). save picks the typed put from the value's runtime class and applies the change
 * without waiting for the disk.
 */
package com.github.catvod.utils;

import android.content.SharedPreferences;

import com.tornerix.android.tv.App;

/**
 * The app's settings store on SharedPreferences; values go in first, keys second.
 */
public class Prefs {
    public static SharedPreferences get() {
        return App.instance.getSharedPreferences(App.instance.getPackageName() + "_preferences", 0);
    }

    public static String load(String key) {
        // A missing key reads as the empty string, never null.
        return get().getString(key, "");
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return get().getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return get().getInt(key, defaultValue);
    }

    public static void save(Object value, String key) {
        SharedPreferences.Editor editor = get().edit();
        // Boolean, Integer, Long and Float keep their type; anything else is stored as its
        // toString, so a Double 1.5 becomes "1.5". On the editor, a null string removes the key.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : value.toString());
        editor.apply();
    }
}
