package com.github.catvod.utils;

/**
 * The same settings store as Prefs, under the names its other callers use.
 */
public class oOo0oOo0Oo0oO0Oo_2 extends Prefs {
    public static boolean OoOo0oO0o0o0oOo0(String key, boolean defaultValue) {
        return get().getBoolean(key, defaultValue);
    }

    public static int oOo0oO0o0O0O0Oo0(String key, int defaultValue) {
        return get().getInt(key, defaultValue);
    }

    public static void oOoOoO0oOo0oO0O0(Object value, String key) {
        save(value, key);
    }
}
