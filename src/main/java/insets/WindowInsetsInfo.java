package insets;

import graphics.InsetValues;

/**
 * The insets of a window by type: bit i of a type mask is byType[i] (1 status bars, 2 navigation
 * bars, 4 caption bar, 8 keyboard, 16 system gestures, 32 mandatory gestures, ...).
 */
public final class WindowInsetsInfo {
    public final InsetValues[] byType = new InsetValues[8];

    // The largest inset on each side among the types in the mask.
    public InsetValues getInsets(int typeMask) {
        InsetValues out = new InsetValues(0, 0, 0, 0);
        for (int i = 0; i < byType.length; i++) {
            InsetValues values = byType[i];
            if ((typeMask & (1 << i)) != 0 && values != null) {
                out = new InsetValues(Math.max(out.left, values.left), Math.max(out.top, values.top),
                        Math.max(out.right, values.right), Math.max(out.bottom, values.bottom));
            }
        }
        return out;
    }

    // The bottom inset of the system bars and the keyboard.
    public int getBottomInset() {
        return getInsets(15).bottom;
    }
}
