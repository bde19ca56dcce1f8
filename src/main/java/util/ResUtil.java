/*
 * Resource helpers that read through the app instance: child-view lookup, dp to pixel conversion
 * and formatted strings.
 */
package util;

import android.view.View;

import com.tornerix.android.tv.App;

public final class ResUtil {
    public static View findChildViewById(int id, View root) {
        return ViewUtil.findChildViewById(id, root);
    }

    public static int dpToPx(int dp) {
        // For example, 10 dp at density 1.5 rounds to 15 px.
        return Math.round(dp * App.instance.getResources().getDisplayMetrics().density);
    }

    public static String getString(int id, Object... args) {
        return App.instance.getString(id, args);
    }
}
