package config;

import app.config.ConfigDefaults;
import com.tornerix.android.tv.bean.Group;
import com.tornerix.android.tv.bean.Site;
import selection.ListSelection;

import java.util.ArrayList;
import java.util.List;

/** The config: sites, the home site's key (else the first), the hot words' and suggestions' addresses, the live groups. */
public class SiteConfig extends ConfigDefaults implements ListSelection {
    public List<Site> sites = new ArrayList<>();
    public List<Group> lives = new ArrayList<>();
    public String home, hot, suggest, suggest2;

    public Site getHome() {
        return sites.isEmpty() ? null : home == null ? sites.get(0) : getSite(home);
    }

    public Site getSite(String key) {
        for (Site site : sites) if (site.getKey().equals(key)) return site;
        return null;
    }

    @Override
    public List<Site> getList() {
        return sites;
    }

    @Override
    public Object getItem() {
        return getHome();
    }
}
