/*
 * Only from() builds one, and it keeps the given path as is.
 */
package com.tornerix.android.tv.bean;

/** An outside subtitle file. */
public class Sub {
    public final String path;

    private Sub(String path) {
        this.path = path;
    }

    public static Sub from(String path) {
        return new Sub(path);
    }
}
