/*
 * A DialogBuilder that adds withTitle, which sets the title from a resource id and returns the
 * builder for chaining.
 */
package confirm;

import android.content.Context;

import app.tasks.DialogBuilder;

public final class ConfirmDialogBuilder extends DialogBuilder {

    public ConfirmDialogBuilder(Context context) {
        super(context);
    }

    public ConfirmDialogBuilder withTitle(int resId) {
        setTitle(resId);
        return this;
    }
}
