package engine;

import android.os.Bundle;
import android.support.v4.media.ObjectHolder;

/** Takes content an input method commits (an image, a file) into a view. */
public interface EngineResource {
    boolean commitContent(ObjectHolder content, int flags, Bundle options);
}
