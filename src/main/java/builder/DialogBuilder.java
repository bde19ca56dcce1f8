/*
 * Places the app.tasks dialog builder in this package under the same context constructor.
 */
package builder;

import android.content.Context;

public final class DialogBuilder extends app.tasks.DialogBuilder {

    public DialogBuilder(Context context) {
        super(context);
    }
}
