package androidx.appcompat.widget;

import android.app.Activity;

import picker.FilePicker;

/** A step on a target, picked by kind; kind 2 opens the file chooser from the target activity. */
public final class TargetStep {
    public final Object target;
    public final int kind;

    public TargetStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void pickFile() {
        new FilePicker((Activity) target, kind).show();
    }
}
