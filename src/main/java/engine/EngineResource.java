package engine;

import android.os.Bundle;
import android.support.v4.media.OoOoO0o0oO0O0O0O_2;

/** Takes content an input method commits (an image, a file) into a view. */
public interface EngineResource {
    boolean commitContent(OoOoO0o0oO0O0O0O_2 content, int flags, Bundle options);
}
