/*
 * Holds the history entries, shown as TextViews, and an edit-mode flag; remove drops a run of
 * entries, tells the list view which range went, and hands back the removed entries' keys.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.ui.activity.HistoryActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.grid.HistoryRowHolder;

/**
 * setEditMode only sets the mode; callers notify.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryRowHolder> {
    public final List<History> List = new ArrayList<>();
    private final HistoryActivity activity;
    private boolean editMode;

    public HistoryAdapter(HistoryActivity activity) {
        this.activity = activity;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Removes count items from position and returns their keys.
     */
    public List<String> remove(int position, int count) {
        List<String> keys = new ArrayList<>();
        // Each removal is at the same index because later entries shift down: position 2 with
        // count 3 removes the entries first at 2, 3 and 4. If fewer than count entries remain from
        // position, ArrayList throws and notifyItemRangeRemoved is never reached.
        for (int i = 0; i < count; i++) keys.add(List.remove(position).key);
        notifyItemRangeRemoved(position, count);
        return keys;
    }

    @Override
    public int getItemCount() {
        return List.size();
    }

    @Override
    public HistoryRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryRowHolder(new TextView(parent.getContext()), this, activity);
    }

    @Override
    public void onBindViewHolder(HistoryRowHolder holder, int position) {
        holder.binding.name.setText(List.get(position).name);
    }
}
