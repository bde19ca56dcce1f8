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
public class ListConfig {
    public final List<Object> items = new ArrayList<>();
    public Object selected;
    public String url;

    public List<Object> getItems() {
        return items;
    }

    public Object getSelected() {
        return selected;
    }

    // Fetches the config text on the calling thread; the text, or the failure's message, reaches
    // the callback on the main thread.
    public void load(Callback callback) {
        try {
            App.post(new SwitchRunnable(callback, Http.string(url), 21));
        } catch (Exception e) {
            App.post(() -> callback.error(e.getMessage()));
        }
    }
}
