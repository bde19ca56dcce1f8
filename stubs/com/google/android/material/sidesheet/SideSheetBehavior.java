// Stand-in for com.google.android.material.sidesheet: keeps a side sheet's state; a new state is reached by settling.
package com.google.android.material.sidesheet;

import sheet.SideCallback;
import side.SideHolder;

public class SideSheetBehavior {
    // Moves the sheet while it settles; null when nothing moves it.
    public SideCallback OoOo0oO0o0o0oOo0;
    // The state: 2 settling, 3 expanded, 5 hidden.
    public int OoOoO0O0o0oOoO0O = 5;
    public final SideHolder settler = new SideHolder(this);

    public void setState(int state) {
        OoOoO0O0o0oOoO0O = 2;
        settler.onChange(state);
    }

    public void OoOo0o0Oo0oO0o0o(int state) {
        OoOoO0O0o0oOoO0O = state;
    }
}
