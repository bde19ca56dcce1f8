package com.tornerix.android.tv.bean;

import com.tornerix.android.gc.R;
import com.tornerix.android.tv.App;

import java.util.ArrayList;
import java.util.List;

/** The search results of one site, or of all. */
public class Collect {
    public final Site site;
    public final List<Vod> list;

    public Collect(Site site, List<Vod> list) {
        this.site = site;
        this.list = new ArrayList<>(list);
    }

    // One collect of all the items, then one for each run of items of a site.
    public static List<Collect> create(List<Vod> list) {
        Site all = new Site();
        all.key = "all";
        all.name = App.instance.getString(R.string.collect_all);
        List<Collect> items = new ArrayList<>(List.of(new Collect(all, list)));
        for (Vod vod : list) {
            Collect last = items.get(items.size() - 1);
            if (vod.getSiteKey().equals(last.site.getKey())) last.list.add(vod);
            else items.add(new Collect(com.bumptech.glide.AppConfig.current.getSite(vod.getSiteKey()), List.of(vod)));
        }
        return items;
    }

    public Site getSite() {
        return site;
    }

    public List<Vod> getList() {
        return list;
    }

    @Override
    public String toString() {
        return site.name;
    }
}
