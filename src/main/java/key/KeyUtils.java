/*
 * A static key-event test; a press of the same keys, or any other key, gives false.
 */
package key;

import android.view.KeyEvent;

public final class KeyUtils {
    // Back or escape, on release.
    public static boolean isDismissKey(KeyEvent event) {
        int code = event.getKeyCode();
        return event.getAction() == KeyEvent.ACTION_UP && (code == KeyEvent.KEYCODE_BACK || code == KeyEvent.KEYCODE_ESCAPE);
    }
}
