package com.tornerix.android.tv.bean;

/** One episode of a video: its name and play address; activated while it is the one playing. */
public class Episode {
    public final String name;
    public final String url;
    private boolean activated;

    public Episode(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    @Override
    public String toString() {
        return name;
    }
}
