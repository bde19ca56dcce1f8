/*
 * Binds a list of episodes or tracks as focusable TextViews sized by width and height, each
 * activated from the item's own flag; select leaves one episode as the only activated one, and a
 * click goes to the EpisodeCallback when one is set.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.gc.R;
import com.tornerix.android.tv.bean.Episode;
import com.tornerix.android.tv.bean.Track;

import java.util.List;

import episode.EpisodeCallback;

/** The rows of the video screen, width x height each; a clicked episode goes to the callback. */
public class VideoItemAdapter extends RecyclerView.Adapter<VideoItemAdapter.Holder> {
    public final List list;
    public EpisodeCallback callback;
    /**
     * -2 is LayoutParams.WRAP_CONTENT; new values take effect as rows are bound again.
     */
    public int width = -2;
    public int height = -2;
    public boolean hasSelection;

    public VideoItemAdapter(List list, EpisodeCallback callback) {
        this.list = list;
        this.callback = callback;
    }

    // Only the given episode stays activated.
    public void select(Episode episode) {
        // Every item is cast to Episode, so select is only for lists of episodes; items are
        // matched by identity, not by equals.
        for (Object item : list) ((Episode) item).setActivated(item == episode);
        hasSelection = true;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setFocusable(true);
        view.setBackgroundResource(R.drawable.item_state);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = list.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(item.toString());
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        view.setActivated(item instanceof Episode ? ((Episode) item).isActivated() : item instanceof Track && ((Track) item).isSelected());
        // With a callback, the item is cast to Episode on click, so such a list must hold
        // episodes; with none, as TrackAdapter passes, rows are not clickable.
        view.setOnClickListener(callback == null ? null : v -> callback.onEpisodeSelected((Episode) item));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }
}
