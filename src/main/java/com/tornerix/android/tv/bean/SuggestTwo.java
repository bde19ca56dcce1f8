package com.tornerix.android.tv.bean;

import java.util.List;

/** Suggestions of the second source: {"s": [word, ...]}. */
public class SuggestTwo {
    public static List<String> get(String json) {
        return Hot.words(json, "s", null);
    }
}
