package com.google.android.material.datepicker;

/** The target of ActionClickListener kind 5, whose click ends by throwing after this step. */
public final class oOoOoO0oOoO0OoOo_2 {
    public final void oOoO0Oo0oO0o0O0O() {
    }
}
