package com.tornerix.android.tv.bean;

import java.util.List;

/** Suggestions in the OpenSearch form: [keyword, [word, ...]]. */
public class Suggest {
    public static List<String> get(String json) {
        return Hot.words(json, null, null);
    }
}
