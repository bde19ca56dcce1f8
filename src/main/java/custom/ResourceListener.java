/*
 * Presents a ListRow as a LinearLayout with one view per item, each built by the presenter that
 * the row's adapter picks for it. Binding installs an observer, so any change to the row's items
 * rebuilds the whole line.
 */
package custom;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;

import utils.ViewBindings;

/** A row as a line of its items, spaced by the first value in dp, bound again when its items change (the focused position keeps the focus). */
public class ResourceListener extends Presenter {
    private final int spacing;

    public ResourceListener(int spacing, int rows, int columns) {
        this.spacing = spacing;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(new LinearLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        ArrayObjectAdapter adapter = ((ListRow) item).getAdapter();
        // Clearing first leaves one observer per adapter, so rebinding never stacks callbacks; the
        // holder bound last wins.
        adapter.observers.clear();
        adapter.observers.add(() -> onBindViewHolder(holder, item));
        LinearLayout row = (LinearLayout) holder.view;
        // indexOfChild returns -1 when nothing in the row has focus, and then focus is not
        // restored.
        int focused = row.indexOfChild(row.getFocusedChild());
        row.removeAllViews();
        for (Object child : adapter.items) {
            Presenter presenter = adapter.presenter.getPresenter(child);
            ViewHolder childHolder = presenter.onCreateViewHolder(row);
            presenter.onBindViewHolder(childHolder, child);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            params.rightMargin = ViewBindings.dp(spacing);
            row.addView(childHolder.view, params);
        }
        // The old index is clamped: if child 5 had focus and the line now has 3 views, focus moves
        // to child 2.
        if (focused >= 0 && row.getChildCount() > 0) row.getChildAt(Math.min(focused, row.getChildCount() - 1)).requestFocus();
    }
}
