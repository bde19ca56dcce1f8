/*
 * An AppDialog subtype that ErrorDialogBuilder.create() builds and fills.
 */
package alert;

import android.content.Context;

import dialog.AppDialog;

public final class ErrorDialog extends AppDialog {

    public ErrorDialog(Context context) {
        super(context);
    }
}
