/*
 * Holds what a DialogBuilder collects before create(): context, title, message, a custom view and
 * up to three buttons.
 */
package app.tasks;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

// Buttons at index -1 - DialogInterface.BUTTON_*: positive, negative, neutral.
public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    /**
     * BUTTON_POSITIVE is -1, so -1 - (-1) = 0; negative -2 gives 1; neutral -3 gives 2.
     */
    public final CharSequence[] buttonTexts = new CharSequence[3];
    public final DialogInterface.OnClickListener[] buttonListeners = new DialogInterface.OnClickListener[3];

    public DialogParams(Context context) {
        this.context = context;
    }
}
