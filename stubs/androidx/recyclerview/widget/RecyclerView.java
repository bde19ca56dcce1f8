// Stand-in for androidx.recyclerview: a vertical list that inflates one child per adapter item
// and rebuilds its children whenever the adapter notifies a change, giving focus back to the child
// at the focused position; its scroll listeners hear of scrolls and of focus moving to a lower child.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private LayoutManager layoutManager;
    public final List<ItemDecoration> decorations = new ArrayList<>();
    public final List<OnScrollListener> scrollListeners = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        if (adapter != null) adapter.views.add(this);
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Ignored in this stub; RecyclerView uses it to skip a full relayout when items change.
     */
    public void setHasFixedSize(boolean fixed) {}

    public void setItemAnimator(ItemAnimator animator) {}

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /**
     * Always false here; RecyclerView returns true while it lays out or scrolls.
     */
    public boolean isComputingLayout() {
        return false;
    }

    /**
     * Only moves focus to the child at that index and scrolls nothing, unlike RecyclerView, which
     * brings the item into view.
     */
    public void scrollToPosition(int position) {
        View child = getChildAt(position);
        if (child != null) child.requestFocus();
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        View before = getFocusedChild();
        super.requestChildFocus(child, focused);
        if (before != null && indexOfChild(child) > indexOfChild(before)) scrolled(child.getLeft() - before.getLeft(), child.getTop() - before.getTop());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        scrolled(l - oldl, t - oldt);
    }

    private void scrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, dx, dy);
    }

    /**
     * Inflates and binds every item at once and reuses nothing; RecyclerView creates views only
     * for visible items and recycles them.
     */
    void rebuild() {
        int focused = indexOfChild(getFocusedChild());
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
        if (focused >= 0) scrollToPosition(Math.min(focused, getChildCount() - 1));
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> views = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : views) if (view.adapter == this) view.rebuild();
        }

        /**
         * Each fine-grained notify rebuilds all children here, unlike RecyclerView, which updates
         * only the affected items.
         */
        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeChanged(int start, int count) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int start, int count) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeRemoved(int start, int count) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {}

    public abstract static class ItemDecoration {}

    public abstract static class ItemAnimator {}

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {}
    }
}
