// Stand-in for com.google.android.material.sidesheet: keeps a side sheet's state; a new state is reached by settling.
package com.google.android.material.sidesheet;

import sheet.SideCallback;
import side.SideHolder;

public class SideSheetBehavior {
    // Moves the sheet while it settles; null when nothing moves it.
    public SideCallback viewDragHelper;
    // The state: 2 settling, 3 expanded, 5 hidden.
    public int state = 5;
    public final SideHolder settler = new SideHolder(this);

    public void setState(int state) {
        this.state = 2;
        settler.onChange(state);
    }

    public void setStateInternal(int state) {
        this.state = state;
    }
}
