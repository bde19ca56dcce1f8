package com.tornerix.android.tv.bean;

/** A choosable track (a play source); selected while in use. */
public class Track {
    public final String name;
    private final boolean selected;

    public Track(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public String toString() {
        return name;
    }
}
