/*
 * Converts dp to rounded pixels by screen density and fixes the grid at five columns.
 */
package utils;

import com.tornerix.android.tv.App;

public final class ViewBindings {
    public static int dp(int value) {
        return Math.round(value * App.instance.getResources().getDisplayMetrics().density);
    }

    public static int columnCount() {
        return 5;
    }
}
