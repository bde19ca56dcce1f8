package com.google.android.material.datepicker;

/** The target of ActionClickListener kind 5, whose click ends by throwing after this step. */
public final class ClickStep {
    public final void perform() {
    }
}
