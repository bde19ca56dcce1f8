package defaults;

import config.SettingValue;

public final class SettingDefaults {
    // The value of a setting that has none.
    public static final SettingValue EMPTY = new SettingValue();
}
