package com.bumptech.glide;

import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public final class oOoOoOo0O0O0oO0o_2 {
    // The app's config, read as SiteConfig, ConfigDefaults and ListSelection.
    public static config.SiteConfig oOoOo0O0Oo0O0o0o = new config.SiteConfig();

    // The first locale of the configuration.
    public static Locale oOoOo0Oo0OoOo0Oo(Configuration configuration) {
        return Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale;
    }
}
