/*
 * Shows the stored history in a list with a delete icon. onCreate fills the adapter from
 * History.get() before the list view gets it, wires the delete icon to ActionClickListener kind 1,
 * and then goes through onDataChanged, which posts HistoryIconTask kind 0 for this activity.
 */
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.gc.R;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.ui.adapter.HistoryAdapter;

import app.tv.handlers.HistoryIconTask;
import app.ui.listener.ActionClickListener;

public class HistoryActivity extends Activity {
    public Binding binding;
    public HistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        binding = new Binding(findViewById(R.id.delete));
        adapter = new HistoryAdapter(this);
        adapter.List.addAll(History.get());
        ((RecyclerView) findViewById(R.id.recycler)).setAdapter(adapter);
        binding.delete.setOnClickListener(new ActionClickListener(1, this));
        // Runs once here so the icon matches the first count, not only the counts after later
        // changes.
        onDataChanged();
    }

    /**
     * Matches the delete icon to the history count once the list has changed.
     */
    public void onDataChanged() {
        App.post(new HistoryIconTask(this, 0));
    }

    /**
     * Holds the delete icon found in onCreate so other code can reach it through the public
     * binding field.
     */
    public static final class Binding {
        public final ImageView delete;

        Binding(ImageView delete) {
            this.delete = delete;
        }
    }
}
