package com.tornerix.android.tv.bean;

import com.github.catvod.utils.Prefs;
import com.tornerix.android.tv.App;

import app.net.Http;
import config.SiteConfig;

/** A config address of a type (2: sites). */
public class Config {
    public final String url;
    private Exception error;

    public Config(String url) {
        this.url = url;
    }

    public static Config find(String url, int type) {
        return new Config(url);
    }

    // Makes the config at the address (none for an empty one) the app's config; a failure is kept
    // for update() to throw.
    public void load() {
        try {
            SiteConfig config = url.isEmpty() ? new SiteConfig() : App.instance.gson.fromJson(Http.string(url), SiteConfig.class);
            config.url = url;
            com.bumptech.glide.AppConfig.current = config;
        } catch (Exception e) {
            error = e;
        }
    }

    // Keeps the address as the "url" setting the next start loads; a failed load throws here.
    public void update() throws Exception {
        if (error != null) throw error;
        Prefs.save(url, "url");
    }
}
