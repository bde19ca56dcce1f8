/*
 * Reads and writes the danmu size and per-index display flags in Prefs, defaulting to 1.0 and
 * false.
 */
package setting;

import com.github.catvod.utils.Prefs;

public final class Setting {

    public static float getDanmuSize() {
        return Prefs.get().getFloat("danmu_size", 1.0f);
    }

    public static void putDanmuSize(float size) {
        Prefs.save(size, "danmu_size");
    }

    public static boolean isDisplay(int index) {
        // Each index has its own key; index 3, for example, reads display_3.
        return Prefs.get().getBoolean("display_" + index, false);
    }

    public static void putDisplay(int index, boolean show) {
        Prefs.save(show, "display_" + index);
    }
}
