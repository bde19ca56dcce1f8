package com.bumptech.glide;

import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public final class AppConfig {
    // The app's config, read as SiteConfig, ConfigDefaults and ListSelection.
    public static config.SiteConfig current = new config.SiteConfig();

    // The first locale of the configuration.
    public static Locale getLocale(Configuration configuration) {
        return Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale;
    }
}
