package com.bumptech.glide;

import app.callback.Callback;
import app.net.Http;
import app.tasks.SwitchRunnable;

import com.tornerix.android.tv.App;

import java.util.ArrayList;
import java.util.List;

/**
 * A list config: the items, the selected one and the address its text loads from.
 */
public class oOoO0OoO0oOo0oOo_2 {
    public final List<Object> items = new ArrayList<>();
    public Object selected;
    public String url;

    public List<Object> OoOoOo0O0o0oO0o0() {
        return items;
    }

    public Object oOoO0o0oOo0oO0Oo() {
        return selected;
    }

    // Fetches the config text on the calling thread; the text, or the failure's message, reaches
    // the callback on the main thread.
    public void OoOo0oO0o0o0oOo0(Callback callback) {
        try {
            App.post(new SwitchRunnable(callback, Http.string(url), 21));
        } catch (Exception e) {
            App.post(() -> callback.error(e.getMessage()));
        }
    }
}
