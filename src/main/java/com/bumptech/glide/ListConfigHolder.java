/*
 * The one shared ListConfig, created when this class first loads.
 */
package com.bumptech.glide;

public final class ListConfigHolder {
    public static final ListConfig current = new ListConfig();
}
