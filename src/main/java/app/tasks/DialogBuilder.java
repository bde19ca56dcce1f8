package app.tasks;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import dialog.AppDialog;

// The dialog builder base: params are put on a real android dialog in create().
public class DialogBuilder {
    public final DialogParams params;

    public DialogBuilder(Context context) {
        params = new DialogParams(context);
    }

    public DialogBuilder setTitle(int resId) {
        params.title = params.context.getText(resId);
        return this;
    }

    public DialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public DialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
        return button(DialogInterface.BUTTON_POSITIVE, resId, listener);
    }

    public DialogBuilder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
        return button(DialogInterface.BUTTON_NEGATIVE, resId, listener);
    }

    protected final DialogBuilder button(int which, int resId, DialogInterface.OnClickListener listener) {
        params.buttonTexts[-1 - which] = params.context.getText(resId);
        params.buttonListeners[-1 - which] = listener;
        return this;
    }

    public AppDialog create() {
        return apply(new AppDialog(params.context));
    }

    protected final <T extends AppDialog> T apply(T dialog) {
        if (params.title != null) dialog.setTitle(params.title);
        if (params.message != null) dialog.setMessage(params.message);
        if (params.view != null) dialog.setView(params.view);
        for (int i = 0; i < 3; i++) {
            // A null listener still gives a button; a click on it only dismisses the dialog.
            if (params.buttonTexts[i] != null) dialog.setButton(-1 - i, params.buttonTexts[i], params.buttonListeners[i]);
        }
        // Built now, so window settings made before show() are kept.
        dialog.create();
        return dialog;
    }
}
