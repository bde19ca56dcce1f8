/*
 * Splits the groups passed in the intent into shown ones, kept in groupAdapter, and lockedGroups,
 * which stay out of the list. The row list reads groupAdapter and is redrawn on each change.
 * Choosing a row or loading groups calls setGroup, which puts the group's first channel in the
 * title and only then attaches the three long-press handlers. The menu key opens a PassDialog
 * while any locked group exists.
 */
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.tornerix.android.gc.R;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Channel;
import com.tornerix.android.tv.bean.Group;
import com.tornerix.android.tv.ui.custom.CustomLiveListView;

import app.holder.PassDialog;
import app.tv.handlers.LiveLongClickListener;
import row.RowHolder;
import ui.InfoBinding;
import ui.WidgetBinding;

/** Live TV: the groups handed in as JSON under "groups"; a group with a password stays locked until it is entered. */
public class LiveActivity extends Activity {
    public final Views binding = new Views();
    public final androidx.leanback.widget.ArrayObjectAdapter groupAdapter = new androidx.leanback.widget.ArrayObjectAdapter(null);
    /**
     * Groups with a non-empty password, held out of the row list.
     */
    public final List<Group> lockedGroups = new ArrayList<>();
    /**
     * The group last chosen from the list or picked first by setGroups.
     */
    public Group currentGroup;
    /**
     * The channel shown in the title; it stays null until setGroup meets a group with at least one
     * channel.
     */
    public Channel channel;

    public static final class Views {
        public View video;
        public CustomLiveListView rv_home_row_list;
        public WidgetBinding widget;
        public InfoBinding info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        binding.video = findViewById(R.id.video);
        binding.rv_home_row_list = findViewById(R.id.rv_home_row_list);
        binding.widget = new WidgetBinding(findViewById(R.id.title));
        binding.info = new InfoBinding(findViewById(R.id.text));
        RecyclerView.Adapter<RowHolder> rows = new RecyclerView.Adapter<RowHolder>() {
            @Override
            public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setFocusable(true);
                view.setBackgroundResource(R.drawable.item_state);
                return new RowHolder(view);
            }

            @Override
            public void onBindViewHolder(RowHolder holder, int position) {
                Group group = (Group) groupAdapter.items.get(position);
                ((TextView) holder.itemView).setText(group.name);
                // Choosing a row records the group as current before showing it.
                holder.listener = () -> setGroup(currentGroup = group);
            }

            @Override
            public int getItemCount() {
                return groupAdapter.size();
            }
        };
        // Each change to groupAdapter redraws the whole list, so the rows follow every add.
        groupAdapter.observers.add(rows::notifyDataSetChanged);
        binding.rv_home_row_list.setAdapter(rows);
        String groups = getIntent().getStringExtra("groups");
        // Without the extra no group is shown and the list stays empty.
        if (groups != null) setGroups(App.instance.gson.fromJson(groups, Group[].class));
    }

    public void setGroups(Group... groups) {
        for (Group group : groups) {
            // A null or empty password counts as open; e.g. a pass of "" puts the group in the
            // list.
            if (TextUtils.isEmpty(group.getPass())) groupAdapter.add(group);
            else lockedGroups.add(group);
        }
        // The first open group, if any, becomes current; with only locked groups nothing is
        // selected.
        if (groupAdapter.size() > 0) setGroup(currentGroup = (Group) groupAdapter.items.get(0));
    }

    public void setGroup(Group group) {
        // A group without channels changes nothing: the title, the channel and the handlers keep
        // their earlier values.
        if (group.channel == null || group.channel.isEmpty()) return;
        channel = group.channel.get(0);
        binding.widget.title.setText(channel.name);
        // The long presses act on the channel, so they start once one is set.
        binding.widget.title.setOnLongClickListener(new LiveLongClickListener(this, 0));
        binding.video.setOnLongClickListener(new LiveLongClickListener(this, 1));
        binding.info.text.setOnLongClickListener(new LiveLongClickListener(this, 2));
    }

    public void hideControl() {
        binding.rv_home_row_list.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key asks for the password of the locked groups.
        if (keyCode != KeyEvent.KEYCODE_MENU || lockedGroups.isEmpty()) return super.onKeyDown(keyCode, event);
        PassDialog dialog = new PassDialog();
        dialog.presenterSelector = this;
        dialog.show();
        return true;
    }
}
