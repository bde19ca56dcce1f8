// Stand-in for com.google.android.material.bottomsheet: a bottom sheet's inset settings and its peek height.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    // The top inset.
    public int insetTop;
    // The bottom inset, and whether it pads the sheet's bottom.
    public int insetBottom;
    public boolean paddingBottomSystemWindowInsets;
    // Whether the left and right insets pad the sheet.
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    // Whether the left, right and top insets become margins.
    public boolean marginLeftSystemWindowInsets;
    public boolean marginRightSystemWindowInsets;
    public boolean marginTopSystemWindowInsets;
    // The bottom gesture inset.
    public int gestureInsetBottom;
    public int peekHeight;
    // The height shown when collapsed: the peek height above the bottom and gesture insets.
    public int effectivePeekHeight;

    public void updatePeekHeight() {
        effectivePeekHeight = peekHeight + Math.max(insetBottom, gestureInsetBottom);
    }
}
