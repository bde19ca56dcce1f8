package app.ui;

import com.tornerix.android.tv.ui.activity.SearchActivity;

/** The search screen whose word list SwitchRunnable kinds 16-18 fill. */
public class AdapterLoader {
    public final SearchActivity owner;

    public AdapterLoader(SearchActivity owner) {
        this.owner = owner;
    }
}
