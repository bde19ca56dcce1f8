// Stand-in for com.google.android.material.bottomsheet: a bottom sheet's inset settings and its peek height.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    // The top inset.
    public int oOoO0Oo0OoOoOoOo;
    // The bottom inset, and whether it pads the sheet's bottom.
    public int OoOo0OoO0OoO0oO0;
    public boolean OoOoO0o0oO0O0O0O;
    // Whether the left and right insets pad the sheet.
    public boolean oOoOo0O0Oo0O0o0o;
    public boolean OoOo0oOoO0Oo0Oo0;
    // Whether the left, right and top insets become margins.
    public boolean oOoOoO0oOo0oO0O0;
    public boolean oOoOoO0Oo0oO0o0O;
    public boolean OoOoOo0o0OoO0oOo;
    // The bottom gesture inset.
    public int oOoOoOo0oO0oO0o0;
    public int peekHeight;
    // The height shown when collapsed: the peek height above the bottom and gesture insets.
    public int effectivePeekHeight;

    public void oOoOoO0oO0oOoOoO() {
        effectivePeekHeight = peekHeight + Math.max(OoOo0OoO0OoO0oO0, oOoOoOo0oO0oO0o0);
    }
}
