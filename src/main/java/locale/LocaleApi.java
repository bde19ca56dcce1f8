package locale;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Locale list calls of API 24 and later.
 */
public final class LocaleApi {
    // Nothing has to be set up before createLocaleList here.
    public static void prepare() {}

    public static LocaleList createLocaleList(Locale... locales) {
        return new LocaleList(locales);
    }
}
