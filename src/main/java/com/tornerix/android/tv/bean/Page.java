package com.tornerix.android.tv.bean;

/** A folder opened inside a category: its id, the style shown before it and the position clicked. */
public class Page {
    public final String vodId;
    public final Style style;
    public final int position;

    public Page(String vodId, Style style, int position) {
        this.vodId = vodId;
        this.style = style;
        this.position = position;
    }

    public Style getStyle() {
        return style;
    }

    public int getPosition() {
        return position;
    }
}
