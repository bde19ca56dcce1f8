package androidx.appcompat.widget;

import android.app.Activity;

import picker.FilePicker;

/** A step on a target, picked by kind; kind 2 opens the file chooser from the target activity. */
public final class oOoOo0o0OoO0Oo0o_2 {
    public final Object oOoOoOo0O0O0oO0o;
    public final int kind;

    public oOoOo0o0OoO0Oo0o_2(Object target, int kind) {
        this.oOoOoOo0O0O0oO0o = target;
        this.kind = kind;
    }

    public final void oOoOo0o0OoO0Oo0o() {
        new FilePicker((Activity) oOoOoOo0O0O0oO0o, kind).show();
    }
}
