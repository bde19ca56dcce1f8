/*
 * One column in list style, otherwise the count from utils.ViewBindings.
 */
package layout;

import com.tornerix.android.tv.bean.Style;

public final class ViewBindings {
    public static int styleMapper(Style style) {
        return style.isList() ? 1 : utils.ViewBindings.columnCount();
    }
}
