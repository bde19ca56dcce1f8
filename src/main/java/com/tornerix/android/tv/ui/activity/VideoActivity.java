/*
 * onCreate builds the screen in code, wires the controls and, on a background thread, fetches the
 * detail for the key and id in the intent. show then fills tracks from the source names and
 * episodeItems from the first source's list, and selects the first episode through the episode
 * adapter's callback. The playing episode is the one marked activated, so current, next,
 * updateView and checkNext all derive from episodeItems. timer is the clock shared with the
 * danmaku view, and setPosition moves it and posts kind 4.
 */
package com.tornerix.android.tv.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.emoji2.text.DanmakuTimer;
import androidx.media3.ui.SubtitleView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.gc.R;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Episode;
import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.bean.Sub;
import com.tornerix.android.tv.bean.Track;
import com.tornerix.android.tv.ui.adapter.VideoItemAdapter;
import com.tornerix.android.tv.ui.custom.CustomHorizontalGridView;
import com.tornerix.android.tv.ui.custom.CustomSeekView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.danmaku.DanmakuConfig;
import app.holder.SliderOwner;
import app.holder.TrackDialog;
import app.net.Http;
import app.tasks.SwitchRunnable;
import app.tv.handlers.VideoActivityTask;
import app.ui.StoragePermissionHandler;
import holder.ChainedLoader;
import holder.FileRunner;
import holder.UiHelper;
import master.flame.danmaku.ui.widget.DanmakuView;
import subtitle.SubReceiver;

/**
 * The video screen: loads the video's detail from its site, lists its sources and episodes and
 * plays the selected episode. Its steps run as VideoActivityTask kinds.
 */
public class VideoActivity extends Activity implements SubReceiver {
    /**
     * The first source's episodes in play order; the activated one is the current episode.
     */
    public final List<Episode> episodeItems = new ArrayList<>();
    public final List<Object> rowItems = new ArrayList<>();
    public final List<Object> gridItems = new ArrayList<>();
    public final List<Object> listItems = new ArrayList<>();
    /**
     * One entry per source name, listed in itemList and the track dialog.
     */
    public final List<Track> tracks = new ArrayList<>();
    /**
     * Shared with the danmaku renderer; its start marks where position zero lies in uptime.
     */
    public final DanmakuTimer timer = new DanmakuTimer();
    public final DanmakuConfig mDanmakuContext = new DanmakuConfig();
    // Ready 500 ms after the seek bar reset (kind 2).
    public final Runnable delayTask = new VideoActivityTask(this, 3);
    public Binding binding;
    public VideoItemAdapter episodeAdapter, itemAdapter, gridAdapter, rowAdapter, listAdapter;
    /**
     * Set on the first resume, so kind 1 is posted once while it stays true.
     */
    public boolean updating;
    public Sub sub;
    public String name;
    /**
     * Set by the sub button. onRequestPermissionsResult reads its holder, and the only permission
     * request here is made in that same click.
     */
    private ChainedLoader subLoader;

    public static void start(Activity activity, String key, String id, String name, String pic, String mark, boolean collect, boolean cast, boolean useParse) {
        // Only key, id and name are carried, the three extras onCreate reads.
        activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("key", key).putExtra("id", id).putExtra("name", name));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = new Binding(this)).root);
        binding.episodeView.setAdapter(episodeAdapter = new UiHelper(this).episodeAdapter);
        binding.itemList.setAdapter(itemAdapter = new VideoItemAdapter(tracks, null));
        binding.rowView.setAdapter(rowAdapter = new VideoItemAdapter(rowItems, null));
        binding.grid.setAdapter(gridAdapter = new VideoItemAdapter(gridItems, null));
        binding.listView.setAdapter(listAdapter = new VideoItemAdapter(listItems, null));
        binding.danmaku.ensureRenderHandler();
        // The render handler must exist before its timer is set.
        binding.danmaku.renderHandler.timer = timer;
        binding.control.seek.setOnClickListener(v -> new SliderOwner(this, 0));
        binding.view.setOnClickListener(v -> new SliderOwner(this, 1));
        binding.control.next.setOnClickListener(v -> {
            // Next stays shown 500 ms after the last episode starts; there it does nothing.
            Episode next = next();
            // Selecting through the adapter's callback takes the same path as picking the episode
            // in the list.
            if (next != null) episodeAdapter.callback.onEpisodeSelected(next);
        });
        // The chooser asks for storage; the answer reaches it through StoragePermissionHandler.
        binding.control.sub.setOnClickListener(v -> {
            // Request code 0; the answer lands in onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            (subLoader = new ChainedLoader(this, new FileRunner(new VideoActivityTask(this, 0)))).show(this);
        });
        binding.control.track.setOnClickListener(v -> new TrackDialog(this, tracks).show());
        name = getIntent().getStringExtra("name");
        binding.name.setText(name);
        // The spinner shows while the detail loads.
        binding.progress.setState(2);
        String key = getIntent().getStringExtra("key"), id = getIntent().getStringExtra("id");
        App.execute(() -> {
            try {
                // E.g. id 42 fetches the site's api plus "?ac=detail&ids=42" and takes the first
                // entry of "list"; an unknown site, a failed request or an empty list throws into
                // the catch.
                JSONObject vod = new JSONObject(Http.string(com.bumptech.glide.AppConfig.current.getSite(key).getApi() + "?ac=detail&ids=" + id)).getJSONArray("list").getJSONObject(0);
                // The history entry is written only after the detail has parsed.
                History.put(key, id, name);
                // Sources and their episode lists are separated by "$$$". Only the first list is
                // used, and the views are filled on the UI thread.
                App.post(() -> show(vod.optString("vod_play_from").split("\\$\\$\\$"), vod.optString("vod_play_url").split("\\$\\$\\$")[0]));
            } catch (Exception e) {
                App.post(() -> {
                    // A failed load hides the spinner and updates the next button.
                    binding.progress.setState(1);
                    checkNext();
                });
            }
        });
    }

    // The first source's episodes, "name$url" joined by "#"; the first episode plays.
    private void show(String[] flags, String urls) {
        // Only the first source is marked, since tracks is empty only on the first pass; e.g.
        // {"a","b"} gives a true and b false.
        for (String flag : flags) tracks.add(new Track(flag, tracks.isEmpty()));
        for (String item : urls.split("#")) {
            String[] part = item.split("\\$");
            // Empty items, as a trailing "#" leaves, are skipped.
            if (!item.isEmpty()) episodeItems.add(new Episode(part[0], part[part.length - 1]));
        }
        itemAdapter.notifyDataSetChanged();
        // With nothing to play the spinner is hidden and the next button updated.
        if (episodeItems.isEmpty()) {
            binding.progress.setState(1);
            checkNext();
        } else episodeAdapter.callback.onEpisodeSelected(episodeItems.get(0));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        ArrayList<String> granted = new ArrayList<>();
        SettingActivity.split(permissions, results, granted, new ArrayList<>());
        // Only the granted names are passed on; the denied ones are dropped.
        new StoragePermissionHandler(subLoader.holder).onStoragePermissionResult(granted.toArray(new String[0]));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards against posting kind 1 on every resume.
        if (!updating) {
            updating = true;
            App.post(new VideoActivityTask(this, 1));
        }
    }

    // Shows the playing episode; with play it starts it from the beginning.
    public void updateView(boolean play) {
        Episode episode = current();
        // Without a current episode the title is just the video name.
        binding.name.setText(episode == null ? name : name + " " + episode.name);
        if (play && episode != null) {
            binding.progress.setState(2);
            // A new episode starts at position zero before kind 2 is posted.
            setPosition(0);
            App.post(new VideoActivityTask(this, 2));
        }
    }

    public void checkNext() {
        binding.control.next.setVisibility(next() == null ? View.GONE : View.VISIBLE);
    }

    public void setPosition(int ms) {
        // Moves the clock start back by ms so the elapsed time reads ms; e.g. 5000 puts the start
        // five seconds before now.
        timer.start = SystemClock.uptimeMillis() - ms;
        App.post(new VideoActivityTask(this, 4));
    }

    @Override
    public void setSub(Sub sub) {
        // A danmaku file goes to the danmaku view.
        if (sub.path.endsWith(".xml")) App.post(new SwitchRunnable(this, sub.path, 19));
        else this.sub = sub;
    }

    public Episode current() {
        // The first activated episode wins; when none is activated the result is null.
        for (Episode episode : episodeItems) if (episode.isActivated()) return episode;
        return null;
    }

    public Episode next() {
        // indexOf(null) is -1, so with no current episode i is 0 and the result is null. On the
        // last episode i equals the size, e.g. 3 of 3, and the result is null too.
        int i = episodeItems.indexOf(current()) + 1;
        return i > 0 && i < episodeItems.size() ? episodeItems.get(i) : null;
    }

    public RecyclerView getGridView() {
        return binding.grid;
    }

    public int itemWidth(int step) {
        // E.g. step 0 is 60 dp and step 2 is 120 dp, converted to pixels by dp.
        return dp(60 + 30 * step);
    }

    public int itemHeight(int step) {
        // E.g. step 1 is 40 dp.
        return dp(32 + 8 * step);
    }

    private int dp(int value) {
        // The pixel value is truncated, e.g. 45 dp at density 1.5 gives 67.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Builds the video screen's views in code and keeps them as fields; the children stack top to
     * bottom in the order added.
     */
    public static final class Binding {
        public final LinearLayout root;
        public final TextView name;
        public final SubtitleView view;
        public final DanmakuView danmaku;
        public final Progress progress;
        public final Control control;
        public final CustomHorizontalGridView episodeView, rowView;
        public final RecyclerView itemList, grid, listView;

        Binding(Context context) {
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(name = new TextView(context));
            root.addView(view = new SubtitleView(context, null));
            // The danmaku take the height that the rows below them leave.
            root.addView(danmaku = new DanmakuView(context, null), new LinearLayout.LayoutParams(-1, 0, 1));
            root.addView(progress = new Progress(context));
            root.addView((control = new Control(context)).root);
            root.addView(itemList = new RecyclerView(context));
            root.addView(episodeView = new CustomHorizontalGridView(context, null));
            root.addView(rowView = new CustomHorizontalGridView(context, null));
            root.addView(grid = new RecyclerView(context));
            root.addView(listView = new RecyclerView(context));
        }
    }

    public static final class Control {
        public final LinearLayout root;
        public final CustomSeekView seek;
        public final TextView next, sub, track;

        Control(Context context) {
            root = new LinearLayout(context);
            // The seek bar fills the width the buttons leave, and -2 makes its height wrap its
            // content.
            root.addView(seek = new CustomSeekView(context, null), new LinearLayout.LayoutParams(0, -2, 1));
            seek.setBackgroundResource(R.drawable.item_state);
            next = button(context, R.string.video_next);
            sub = button(context, R.string.video_sub);
            track = button(context, R.string.video_track);
        }

        private TextView button(Context context, int text) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setFocusable(true);
            view.setBackgroundResource(R.drawable.item_state);
            // The padding is in pixels, not scaled by density.
            view.setPadding(16, 8, 16, 8);
            // Buttons follow the seek bar in the order created: next, sub, track.
            root.addView(view);
            return view;
        }
    }

    // The loading spinner: shown while buffering (state 2).
    public static final class Progress extends ProgressBar {
        Progress(Context context) {
            super(context);
        }

        public void setState(int state) {
            // Any other state hides it, e.g. 1 after a failed load.
            setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        }
    }
}
