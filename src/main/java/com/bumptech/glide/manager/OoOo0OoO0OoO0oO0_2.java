package com.bumptech.glide.manager;

import com.tornerix.android.tv.bean.Config;

import java.io.File;

/** Loads the config (SwitchRunnable kind 12) and checks for updates on the dev or release channel (kind 10). */
public class OoOo0OoO0OoO0oO0_2 {
    public boolean oOoO0o0oOo0oO0Oo;
    public Config oOoOoOo0O0O0oO0o;

    // Takes the config and loads it; a failed load throws from the config's update(), not here.
    public void OoOoOo0O0o0oO0o0(Config config) {
        oOoOoOo0O0O0oO0o = config;
        config.load();
    }

    public static void oOoOo0O0Oo0O0o0o(File file) {
        file.getParentFile().mkdirs();
    }

    // A category name as the config compares it.
    public static String OoOoOo0O0Oo0o0oO(String name) {
        return name.trim();
    }
}
