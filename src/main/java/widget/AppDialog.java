/*
 * A dialog type in this package that only forwards its context to dialog.AppDialog.
 */
package widget;

import android.content.Context;

public final class AppDialog extends dialog.AppDialog {

    public AppDialog(Context context) {
        super(context);
    }
}
