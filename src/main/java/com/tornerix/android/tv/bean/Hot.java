package com.tornerix.android.tv.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Hot words: {"data": [{"title": word}, ...]}. */
public class Hot {
    public static List<String> get(String json) {
        return words(json, "data", "title");
    }

    // The words in the array under key (without key: the second item of a top array), or in its items' field.
    static List<String> words(String json, String key, String field) {
        List<String> words = new ArrayList<>();
        try {
            JSONArray array = key == null ? new JSONArray(json).getJSONArray(1) : new JSONObject(json).getJSONArray(key);
            for (int i = 0; i < array.length(); i++) words.add(field == null ? array.getString(i) : array.getJSONObject(i).getString(field));
        } catch (JSONException ignored) {
        }
        return words;
    }
}
