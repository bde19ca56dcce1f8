/*
 * Maps a string key to a SettingValue; the lookup is the implementer's.
 */
package lookup;

import config.SettingValue;

public interface SettingLookup {
    SettingValue lookupSetting(String key);
}
