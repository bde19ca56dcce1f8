/*
 * An EditDialog that passes kind 4 to its parent, which sets the listener variants that
 * bindListeners installs.
 */
package dialog;

import android.app.Activity;

import java.util.function.Consumer;

public class TextDialog extends EditDialog {
    public TextDialog(Activity activity, Consumer<String> callback) {
        super(activity, callback, 4);
    }
}
