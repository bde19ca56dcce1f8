/*
 * An EditDialog that passes kind 3 to its parent, which sets the listener variants that
 * bindListeners installs.
 */
package dialog;

import android.app.Activity;

import java.util.function.Consumer;

public class FormDialog extends EditDialog {
    public FormDialog(Activity activity, Consumer<String> callback) {
        super(activity, callback, 3);
    }
}
