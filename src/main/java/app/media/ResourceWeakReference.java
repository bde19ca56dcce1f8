package app.media;

import app.params.MediaParams;

/** Base of the stream formats, each read from its JSON fields. */
public abstract class ResourceWeakReference {
    protected ResourceWeakReference(MediaParams params) {
    }
}
