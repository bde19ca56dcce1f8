/*
 * Lets one object serve as the callback for many unrelated interfaces from the media, lifecycle,
 * UI and HTTP libraries. Each instance holds an int `kind` and an `Object` `target`, and each
 * callback casts `target` to the type that callback expects. Most callbacks forward to a static
 * helper or to a method on `target`. Four callbacks switch on `kind` to choose among several
 * targets: `accept`, `onChanged`, `invoke(Object)` and `onSelectionChanged`. `onChanged` carries
 * most of the logic, filling the collection, home, adapter and paged grid screens from a `Result`.
 * Nothing is shared beyond the two final fields, so each instance must be built with a `target`
 * whose type matches both its `kind` and the interface it is registered under.
 */
package dispatch;

import layout.ViewBindings;

import cue.CueConsumer;

import presenter.RowCallback;
import presenter.RowPresenter;


import content.ContentBuilder;
import content.FocusHelper;

import engine.EngineResource;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.ObjectHolder;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.ProgressBar;

import androidx.appcompat.widget.TargetStep;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.lifecycle.Observer;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.decoder.DecoderOutputBuffer;
import androidx.media3.decoder.VideoDecoderOutputBuffer;
import androidx.media3.decoder.av1.Gav1Decoder;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Collect;
import com.tornerix.android.tv.bean.Episode;
import com.tornerix.android.tv.bean.Filter;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Site;
import com.tornerix.android.tv.bean.Style;
import com.tornerix.android.tv.bean.Sub;
import com.tornerix.android.tv.ui.activity.CollectActivity;
import com.tornerix.android.tv.ui.activity.HomeActivity;
import com.tornerix.android.tv.ui.activity.SettingCustomActivity;
import com.tornerix.android.tv.ui.custom.CustomMic;
import com.tornerix.android.tv.ui.custom.ProgressLayout;
import com.github.catvod.utils.Prefs;

import config.SiteConfig;

import episode.EpisodeCallback;

import file.FileCallback;

import grid.ArrayAdapterX;
import grid.GridHolder;
import grid.GridRowHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import holder.ChainedLoader;
import app.holder.MultiHolder;
import holder.UiHelper;

import lists.ListsHelper;

import nodes.AppendHelper;
import nodes.Representation;

import permission.PermissionCallback;

import app.ui.FileCallbackHolder;

import runner.Runner;


import task.ActivityTask;

import visitor.NodeVisitor;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

public final class ResourceWeakReference implements ListenerSet.Event, EngineResource, ListenerSet.IterationFinishedEvent, DecoderOutputBuffer.Owner, DefaultTrackSelector.TrackInfo.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener, BinarySearchSeeker.SeekTimestampConverter, Consumer, Observer, EpisodeCallback, RowCallback, PermissionCallback, NodeVisitor, EventListener.Factory, FileCallback {

    /**
     * Selects the branch in `accept`, `onChanged`, `invoke(Object)` and `onSelectionChanged`,
     * which are the only methods that read it. An unmatched value falls through to each switch's
     * default branch rather than failing.
     */
    public final int kind;
    /**
     * Cast on every call to the type the called method needs. A `target` of the wrong type fails
     * with a `ClassCastException` only when that callback fires, not at construction.
     */
    public final Object target;

    public ResourceWeakReference(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 10 hands the cues to the `SubtitleExtractor` helper. Any other kind treats `target`
        // as a `CueConsumer`.
        switch (this.kind) {
            case 10:
                SubtitleExtractor.addCues((SubtitleExtractor) this.target, (CuesWithTiming) obj);
                break;
            default:
                ((CueConsumer) this.target).onCues((CuesWithTiming) obj);
                break;
        }
    }

    @Override
    public final void appendRepresentation(Representation representation, int i) {
        // The int argument is ignored. The representation is written into the `StringBuilder` held
        // as `target`.
        AppendHelper.appendRepresentation(representation, (StringBuilder) this.target);
    }

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // Forwards to the random selection factory held in `target`.
        return RandomTrackSelection.Factory.createSelection((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        // Builds the track infos from the selector parameters held in `target`, passing the
        // renderer index, group and support flags unchanged.
        return DefaultTrackSelector.getTrackInfos((DefaultTrackSelector.Parameters) this.target, i, trackGroup, iArr);
    }

    @Override
    public final void onChanged(Object obj) {
        // Read once on entry. Case 13 and the default branch both take the home key, categories
        // and sites from this snapshot.
        SiteConfig config = com.bumptech.glide.AppConfig.current;
        boolean firstPage = false;
        switch (this.kind) {
            case 12:
                CollectActivity collectActivity = (CollectActivity) this.target;
                Result result = (Result) obj;
                ((ArrayAdapterX) collectActivity.binding.viewPager.getAdapter().instantiateItem(collectActivity.binding.viewPager, 0)).setList(result.getList());
                collectActivity.collectAdapter.setItems(Collect.create(result.getList()));
                collectActivity.binding.viewPager.getAdapter().notifyDataSetChanged();
                return;
            case 13:
                HomeActivity homeActivity = (HomeActivity) this.target;
                Result result2 = (Result) obj;
                homeActivity.result = result2;
                ArrayList arrayList = new ArrayList();
                // The config's categories form the outer loop, so the kept types follow the
                // config's order. Types whose names match no category are dropped, and a type that
                // matches two categories is added twice. An empty category list keeps every type.
                for (String category : config.getHome().getCategories()) {
                    for (com.tornerix.android.tv.bean.Class cls : result2.getTypes()) {
                        if (com.bumptech.glide.manager.ConfigLoader.categoryName(category).equals(cls.getTypeName())) {
                            arrayList.add(cls);
                        }
                    }
                }
                if (!config.getHome().getCategories().isEmpty()) result2.setTypes(arrayList);
                // Each filter map entry is stored as JSON under "filter_<homeKey>_<entryKey>". For
                // example, home key "a" and entry key "2" give "filter_a_2".
                for (Map.Entry entry : result2.getFilters().entrySet()) {
                    String str = "filter_" + config.getHome().getKey() + "_" + ((String) entry.getKey());
                    Prefs.save(App.instance.gson.toJson(entry.getValue()), str);
                }
                // Reloads filters using the same key pattern with each type's id. A filter saved
                // under an entry key therefore reaches the type whose id equals that key.
                for (com.tornerix.android.tv.bean.Class cls2 : result2.getTypes()) {
                    String typeId = cls2.getTypeId();
                    cls2.setFilters(Filter.arrayFrom(Prefs.load("filter_" + config.getHome().getKey() + "_" + typeId)));
                }
                // Position 0 of the class adapter is kept. Everything after it is removed, and the
                // new types are inserted starting at index 1.
                if (homeActivity.classAdapter.size() > 1) {
                    ArrayObjectAdapter classAdapter = homeActivity.classAdapter;
                    classAdapter.removeItems(1, classAdapter.size() - 1);
                }
                if (result2.getTypes().size() > 0) {
                    homeActivity.classAdapter.addAll(1, result2.getTypes());
                }
                homeActivity.setTypeTabs();
                homeActivity.pagerAdapter.notifyDataSetChanged();
                GridHolder gridHolder = homeActivity.getGridHolder();
                // The grid's first `count` rows are kept. Any rows beyond them are removed before
                // the rows built from this result are appended.
                int count = gridHolder.getCount();
                if (gridHolder.adapter.size() > count) {
                    ArrayObjectAdapter gridAdapter = gridHolder.adapter;
                    gridAdapter.removeItems(count, gridAdapter.size() - count);
                }
                Style style = result2.getStyle(config.getHome().getStyle());
                // one row per chunk of items, sized by the style's column count
                for (List list : (Iterable<List>) ListsHelper.zipWith(result2.getList(), ViewBindings.styleMapper(style))) {
                    ArrayObjectAdapter rowAdapter = new ArrayObjectAdapter(new RowPresenter(gridHolder, style));
                    rowAdapter.setItems(list);
                    gridHolder.adapter.add(new ListRow(rowAdapter));
                }
                ((ProgressLayout) homeActivity.getGridHolder().binding.progress).showProgress(1);
                App.post(new ActivityTask(homeActivity, 2), 200L);
                return;
            case 19:
                ArrayAdapterX arrayAdapter = (ArrayAdapterX) this.target;
                Result result3 = (Result) obj;
                arrayAdapter.adapter.add(result3);
                arrayAdapter.setList(result3.getList());
                return;
            default:
                GridRowHolder gridRowHolder = (GridRowHolder) this.target;
                Result result4 = (Result) obj;
                // `state.target` holds the page number being loaded. A value of 1 marks this as
                // the first page, which is used for the focus decision below.
                if (gridRowHolder.state.target == 1) {
                    firstPage = true;
                }
                int size = result4.getList().size();
                if (size > 0) {
                    Style style2;
                    // Folder views always use list style. Otherwise the style comes from the site,
                    // seeded by the last loaded page's style, or by the "style" argument when no
                    // pages exist yet.
                    if (gridRowHolder.args.getBoolean("folder")) {
                        style2 = Style.list();
                    } else {
                        Site site = config.getSite(gridRowHolder.args.getString("key"));
                        Style parcelable;
                        if (gridRowHolder.pages.isEmpty()) {
                            parcelable = (Style) gridRowHolder.args.getParcelable("style");
                        } else {
                            parcelable = gridRowHolder.pages.get(gridRowHolder.pages.size() - 1).getStyle();
                        }
                        style2 = site.getStyle(parcelable);
                    }
                    Style style3 = result4.getStyle(style2);
                    // In list style the items are appended straight onto the end of the row
                    // adapter. Any other style goes through `addItems`, which receives the style.
                    if (style3.isList()) {
                        gridRowHolder.rowAdapter.addAll(gridRowHolder.rowAdapter.size(), result4.getList());
                    } else {
                        gridRowHolder.addItems(result4.getList(), style3);
                    }
                }
                gridRowHolder.state.setResult(result4);
                // When a saved page is being restored at a position above 0, the views in
                // `grid.listeners` are hidden. The null checks let this step be skipped when
                // either `page` or `listeners` is missing.
                if (!(gridRowHolder.page == null || gridRowHolder.page.getPosition() <= 0 || gridRowHolder.gridHolder.grid.listeners == null)) {
                    for (View view : gridRowHolder.gridHolder.grid.listeners) {
                        view.setVisibility(View.GONE);
                    }
                }
                // Restoring a page at position 0 or below scrolls to the top before the selection
                // is set. Without a saved page, the first item is focused only on page 1 and only
                // when `noFocus` is false.
                if (gridRowHolder.page != null && gridRowHolder.page.getPosition() < 1) {
                    gridRowHolder.gridHolder.grid.scrollToTop();
                }
                if (gridRowHolder.page != null) {
                    gridRowHolder.gridHolder.grid.setSelectedPosition(gridRowHolder.page.getPosition());
                } else if (!(!firstPage || gridRowHolder.noFocus)) {
                    gridRowHolder.gridHolder.grid.focusFirstItem();
                }
                // Cleared so the saved position is applied once and not reapplied when later pages
                // arrive.
                gridRowHolder.page = null;
                // keep loading further pages while the list is still short
                if (gridRowHolder.state.flag && size != 0 && gridRowHolder.rowAdapter.size() < 5) {
                    gridRowHolder.loadPage(gridRowHolder.getKey(), String.valueOf(++gridRowHolder.state.target));
                }
                ((ProgressBar) gridRowHolder.gridHolder.holder.target).setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onEventIgnored(Representation representation, int i) {
    }

    @Override
    public final long timeUsToTargetTime(long j) {
        // Converts the time in microseconds to a sample number using the FLAC stream metadata in
        // `target`.
        return ((FlacStreamMetadata) this.target).getSampleNumber(j);
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 1 reports the `Tracks` held in `target` to the listener. Any other kind reports the
        // `MediaMetadata` held in `target`.
        switch (this.kind) {
            case 1:
                SimpleBasePlayer.notifyTracksChanged((Tracks) this.target, (Player.Listener) obj);
                return;
            default:
                SimpleBasePlayer.notifyMediaMetadataChanged((MediaMetadata) this.target, (Player.Listener) obj);
                return;
        }
    }

    /**
     * Sets the subtitle from the picked file's absolute path first. The dialog is then dismissed
     * and the runner executed, but only when each is non-null.
     */
    public final void onFilePicked(File file) {
        ChainedLoader loader = (ChainedLoader) this.target;
        loader.listener.setSub(Sub.from(file.getAbsolutePath()));
        FileCallbackHolder fileCallbackHolder = loader.holder;
        if (fileCallbackHolder != null) {
            fileCallbackHolder.dialog.dismiss();
        }
        Runner runner = loader.runner;
        if (runner != null) {
            runner.execute();
        }
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper.updateDefaultDisplay((VideoFrameReleaseHelper) this.target, display);
    }

    public final boolean commitContent(ObjectHolder snapshot, int i, Bundle bundle) {
        View view = (View) this.target;
        // On API 25 and later with flag bit 1 set, permission is requested before anything else.
        // If that request throws, the content is not inserted: the method logs and returns false.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                ((ContentMarker) snapshot.value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Object contentInfo = ((ContentMarker) snapshot.value).getContentInfo();
            // A new `Bundle` is made, or the given one is copied, so adding the content-info extra
            // never changes the caller's bundle.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (InputContentInfo) contentInfo);
        }
        // A `ClipData` is built from the content's description and URI. The link URI and the
        // extras prepared above are then set on the resulting builder.
        ObjectHolder contentInfoBuilder = new ObjectHolder(new ClipData(((ContentMarker) snapshot.value).getDescription(), new ClipData.Item(((ContentMarker) snapshot.value).getUri())), 2);
        ((ContentBuilder) contentInfoBuilder.value).setLinkUri(((ContentMarker) snapshot.value).getLinkUri());
        ((ContentBuilder) contentInfoBuilder.value).setExtras(bundle);
        // Returns true when `findFocus` gives null for the view and the builder's flags, and false
        // when it finds something.
        if (FocusHelper.findFocus(view, ((ContentBuilder) contentInfoBuilder.value).getFlags()) == null) {
            return true;
        }
        return false;
    }

    @Override
    public final void onSelectionChanged(boolean granted, ArrayList grantedList, ArrayList deniedList) {
        // Kind 14 opens the file picker only when permission is granted and does nothing when it
        // is denied. Kind 15 passes the result to `CustomMic`. Any other kind hides the holder's
        // text view when granted and shows it when denied.
        switch (this.kind) {
            case 14:
                SettingCustomActivity settingCustomActivity = (SettingCustomActivity) this.target;
                if (granted) {
                    new TargetStep(settingCustomActivity, 2).pickFile();
                    return;
                }
                return;
            case 15:
                CustomMic.onResult((CustomMic) this.target, granted);
                return;
            default:
                ((MultiHolder) this.target).binding.textView.setVisibility(granted ? View.GONE : View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onEpisodeSelected(Episode episode) {
        UiHelper uiHelper = (UiHelper) this.target;
        // The episode is selected unless the adapter already has a selection and this episode is
        // already activated. `refresh` runs in either case.
        if (!uiHelper.episodeAdapter.hasSelection || !episode.isActivated()) {
            uiHelper.episodeAdapter.select(episode);
        }
        uiHelper.refresh();
    }

    @Override
    public final EventListener create(Call call) {
        // Wraps the single listener in `target` as a factory and asks it for the listener for this
        // call.
        return Util.asFactory((EventListener) this.target).create(call);
    }

    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
        // Forwards the listener and the event flags to the player in `target`, which dispatches
        // them.
        SimpleBasePlayer.notifyEvents((SimpleBasePlayer) this.target, (Player.Listener) obj, flagSet);
    }

    @Override
    public final void releaseOutputBuffer(DecoderOutputBuffer decoderOutputBuffer) {
        ((Gav1Decoder) this.target).releaseOutputBuffer((VideoDecoderOutputBuffer) decoderOutputBuffer);
    }
}
