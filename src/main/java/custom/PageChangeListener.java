package custom;

import androidx.recyclerview.widget.RecyclerView;

/** Asks the next page when the grid scrolls down and no page is loading. */
public class PageChangeListener extends RecyclerView.OnScrollListener {
    private final EngineResource resource;
    private int page = 1;
    public boolean loading;

    public PageChangeListener(EngineResource resource) {
        this.resource = resource;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!loading && dy > 0) resource.search(String.valueOf(++page));
    }
}
