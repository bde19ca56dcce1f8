/*
 * Builds dialogs as widget.AppDialog objects. Each is made from the params' context and passed
 * through the inherited apply before it is returned.
 */
package dialog;

import android.content.Context;

public final class DialogBuilder extends app.tasks.DialogBuilder {

    public DialogBuilder(Context context) {
        super(context);
    }

    @Override
    public widget.AppDialog create() {
        return apply(new widget.AppDialog(params.context));
    }
}
