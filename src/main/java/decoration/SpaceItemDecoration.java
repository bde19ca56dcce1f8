package decoration;

import androidx.recyclerview.widget.RecyclerView;

// Space between the items of a list with spanCount columns.
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int space;

    public SpaceItemDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }
}
