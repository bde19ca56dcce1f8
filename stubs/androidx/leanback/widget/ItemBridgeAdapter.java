// Stand-in for androidx.leanback: shows an ArrayObjectAdapter in a RecyclerView through its presenters.
package androidx.leanback.widget;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ItemBridgeAdapter extends RecyclerView.Adapter<ItemBridgeAdapter.Holder> {
    private final ArrayObjectAdapter adapter;

    public ItemBridgeAdapter(ArrayObjectAdapter adapter) {
        this.adapter = adapter;
        adapter.observers.add(this::notifyDataSetChanged);
    }

    // Each position is its own view type, so the view is made by the presenter of its item.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int position) {
        Presenter presenter = adapter.presenter.getPresenter(adapter.items.get(position));
        return new Holder(presenter, presenter.onCreateViewHolder(parent));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.presenter.onBindViewHolder(holder.holder, adapter.items.get(position));
    }

    @Override
    public int getItemCount() {
        return adapter.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final Presenter presenter;
        final Presenter.ViewHolder holder;

        Holder(Presenter presenter, Presenter.ViewHolder holder) {
            super(holder.view);
            this.presenter = presenter;
            this.holder = holder;
        }
    }
}
