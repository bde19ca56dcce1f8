package androidx.fragment.app;

import java.io.IOException;

/** An IOException met while writing markup, thrown on unchecked. */
public final class MarkupIOException extends RuntimeException {
    public MarkupIOException(IOException cause) {
        super(cause);
    }
}
