package android.support.v4.media;

import android.content.ClipData;

import content.ContentBuilder;

public final class OoOoO0o0oO0O0O0O_2 {
    public Object oOoOoOo0O0O0oO0o;

    public OoOoO0o0oO0O0O0O_2() {
    }

    // Holds a builder of the given clip.
    public OoOoO0o0oO0O0O0O_2(ClipData clip, int source) {
        oOoOoOo0O0O0oO0o = new ContentBuilder(clip, source);
    }
}
