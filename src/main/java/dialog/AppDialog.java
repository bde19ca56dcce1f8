/*
 * An AlertDialog subclass that adds nothing; it passes its Context to AlertDialog.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;

public class AppDialog extends AlertDialog {

    public AppDialog(Context context) {
        super(context);
    }
}
