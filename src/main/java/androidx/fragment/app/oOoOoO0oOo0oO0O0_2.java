package androidx.fragment.app;

import java.io.IOException;

/** An IOException met while writing markup, thrown on unchecked. */
public final class oOoOoO0oOo0oO0O0_2 extends RuntimeException {
    public oOoOoO0oOo0oO0O0_2(IOException cause) {
        super(cause);
    }
}
