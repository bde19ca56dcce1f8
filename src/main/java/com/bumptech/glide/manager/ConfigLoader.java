package com.bumptech.glide.manager;

import com.tornerix.android.tv.bean.Config;

import java.io.File;

/** Loads the config (SwitchRunnable kind 12) and checks for updates on the dev or release channel (kind 10). */
public class ConfigLoader {
    public boolean dev;
    public Config config;

    // Takes the config and loads it; a failed load throws from the config's update(), not here.
    public void load(Config config) {
        this.config = config;
        config.load();
    }

    public static void makeParentDirs(File file) {
        file.getParentFile().mkdirs();
    }

    // A category name as the config compares it.
    public static String categoryName(String name) {
        return name.trim();
    }
}
