/*
 * Two static helpers. One wraps string varargs as a fixed-size list, and the other tests whether a
 * view lays out right to left.
 */
package helpers;

import android.view.View;

import java.util.Arrays;
import java.util.List;

public final class Helpers {
    public static List listOf(String... values) {
        return Arrays.asList(values);
    }

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
