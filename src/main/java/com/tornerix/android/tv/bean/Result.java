package com.tornerix.android.tv.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** A site's answer: categories, items, filters by category id, style and page count. */
public class Result {
    @SerializedName("class")
    public List<Class> types = new ArrayList<>();
    public List<Vod> list = new ArrayList<>();
    public Map<String, List<Filter>> filters = new TreeMap<>();
    public Style style;
    public int pagecount;

    // A folder as the result of its one category.
    public static Result folder(Vod vod) {
        Result result = new Result();
        result.types.add(new Class(vod.getVodId(), vod.getVodName()));
        return result;
    }

    public List<Class> getTypes() {
        return types;
    }

    public void setTypes(List<Class> types) {
        this.types = types;
    }

    public List<Vod> getList() {
        return list;
    }

    public Map<String, List<Filter>> getFilters() {
        return filters;
    }

    public Style getStyle(Style style) {
        return this.style != null ? this.style : style != null ? style : Style.rect();
    }
}
