package com.tornerix.android.tv.bean;

import java.util.ArrayList;
import java.util.List;

/** A site: key, name, address, style and the category names the home keeps. */
public class Site {
    public String key, name, api;
    public Style style;
    public List<String> categories = new ArrayList<>();

    public String getKey() {
        return key;
    }

    public String getApi() {
        return api;
    }

    public Style getStyle() {
        return style;
    }

    public Style getStyle(Style style) {
        return this.style != null ? this.style : style;
    }

    public List<String> getCategories() {
        return categories;
    }
}
