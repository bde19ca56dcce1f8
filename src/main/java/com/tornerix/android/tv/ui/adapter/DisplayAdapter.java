/*
 * Lists the display items from a string array as CheckBoxes, each checked from Setting's display
 * flag at the same index; toggling one writes the new state back through Setting.putDisplay.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.gc.R;
import com.tornerix.android.tv.App;

import setting.Setting;

/**
 * The player items that can be shown; a click turns an item on or off in the settings.
 */
public class DisplayAdapter extends RecyclerView.Adapter<DisplayAdapter.Holder> {
    /**
     * Read once when the adapter is made; each index is also the key of its flag in Setting.
     */
    public final String[] items = App.instance.getResources().getStringArray(R.array.display_items);

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new CheckBox(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CheckBox view = (CheckBox) holder.itemView;
        view.setText(items[position]);
        // The old listener is dropped before setChecked; otherwise a recycled CheckBox would write
        // the new position's stored value into the flag of the position it showed before.
        view.setOnCheckedChangeListener(null);
        view.setChecked(Setting.isDisplay(position));
        view.setOnCheckedChangeListener((button, checked) -> Setting.putDisplay(position, checked));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(CheckBox view) {
            super(view);
        }
    }
}
