package setting;

import com.github.catvod.utils.Prefs;

/** The saved list positions the menus open at. */
public final class Positions {
    public static int getDefault() {
        return Prefs.get().getInt("position_default", 0);
    }

    public static int getOther() {
        return Prefs.get().getInt("position_other", 0);
    }
}
