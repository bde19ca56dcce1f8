package android.support.v4.media;

import android.content.ClipData;

import content.ContentBuilder;

public final class ObjectHolder {
    public Object value;

    public ObjectHolder() {
    }

    // Holds a builder of the given clip.
    public ObjectHolder(ClipData clip, int source) {
        value = new ContentBuilder(clip, source);
    }
}
