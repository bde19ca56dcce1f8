/*
 * A DialogBuilder that makes ErrorDialog instances and returns its own type from its setters, so
 * chained calls can reach the neutral-button setter.
 */
package app.tasks;

import android.content.Context;
import android.content.DialogInterface;

import com.tornerix.android.gc.R;

import alert.ErrorDialog;

public final class ErrorDialogBuilder extends DialogBuilder {

    public ErrorDialogBuilder(Context context) {
        super(context);
    }

    /**
     * Overridden to narrow the return type; the work is the base class's.
     */
    @Override
    public ErrorDialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(resId, listener);
        return this;
    }

    // The neutral button copies the report.
    public ErrorDialogBuilder setNeutralListener(DialogInterface.OnClickListener listener) {
        // BUTTON_NEUTRAL is -3, so this fills slot 2 of the button arrays.
        button(DialogInterface.BUTTON_NEUTRAL, R.string.customactivityoncrash_error_activity_error_details_copy, listener);
        return this;
    }

    @Override
    public ErrorDialog create() {
        // apply sets title, message, view and buttons, then calls create() on the dialog before
        // returning it.
        return apply(new ErrorDialog(params.context));
    }
}
