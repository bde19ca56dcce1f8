package com.tornerix.android.tv.bean;

/** How a grid shows items: "rect" cards or "list" lines. */
public class Style {
    public final String type;

    public Style(String type) {
        this.type = type;
    }

    public static Style rect() {
        return new Style("rect");
    }

    public static Style list() {
        return new Style("list");
    }

    public boolean isList() {
        return "list".equals(type);
    }
}
