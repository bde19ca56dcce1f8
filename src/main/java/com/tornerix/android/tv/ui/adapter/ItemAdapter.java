/*
 * Shows any objects as focusable TextViews labeled by toString, and reports a click with the item
 * and its position to the Listener given at construction; setItems replaces the whole list and
 * redraws every row.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.gc.R;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Object> mItems = new ArrayList<>();
    public final Listener mListener;

    public ItemAdapter(Listener listener) {
        mListener = listener;
    }

    public void setItems(List<?> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setFocusable(true);
        view.setBackgroundResource(R.drawable.item_state);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mItems.get(position).toString());
        // The lambda reads mItems at click time, using the position captured when the row was
        // bound.
        holder.itemView.setOnClickListener(v -> mListener.onItemClick(mItems.get(position), position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public interface Listener {
        void onItemClick(Object item, int position);
    }
}
