package dialog;

import android.content.Context;

/** The window the app's dialogs are shown in. */
public class Dialog extends android.app.Dialog {
    public Dialog(Context context) {
        super(context);
    }
}
