package com.tornerix.android.tv.bean;

import com.google.gson.reflect.TypeToken;
import com.tornerix.android.tv.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A filter of a category: key, name and values ({"n": name, "v": value}). */
public class Filter {
    public String key;
    public String name;
    public List<Map<String, String>> value;

    public static List<Filter> arrayFrom(String json) {
        List<Filter> list = App.instance.gson.fromJson(json, new TypeToken<List<Filter>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
