/*
 * Runs one of many small deferred actions chosen by an integer kind, so a single Runnable type can
 * be posted to handlers and executors for unrelated work. Each instance holds a target and an
 * argument as plain objects, and run() casts both to the types its kind expects before calling
 * into them. Kinds 0 and 9 drive a serial executor, others update lists, adapters, settings or
 * player state, and any kind outside 0 to 23 stops a download task. The two-argument constructor
 * always builds kind 9.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.bean.Keep;
import com.tornerix.android.tv.bean.Site;
import com.tornerix.android.tv.ui.activity.CollectActivity;
import com.tornerix.android.tv.ui.activity.SearchActivity;
import com.tornerix.android.tv.ui.activity.VideoActivity;
import com.tornerix.android.tv.ui.adapter.ItemAdapter;
import com.tornerix.android.tv.ui.adapter.KeywordAdapter;
import com.xunlei.downloadlib.XLTaskHelper;
import com.xunlei.downloadlib.parameter.GetTaskId;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.json.JSONObject;

import app.callback.Callback;
import app.config.CallbackErrorTask;
import app.config.CallbackTask;
import app.config.ConfigDefaults;
import app.danmaku.DanmakuConfig;
import app.event.RefreshEvent;
import app.font.FontCallback;
import app.future.FutureCompleter;
import app.future.FutureSink;
import app.future.PendingFuture;
import app.net.Http;
import app.parser.DanmakuParser;
import app.profile.AsyncHandlers;
import app.profile.ProfileTask;
import app.render.FrameTask;
import app.render.RenderHandler;
import app.request.FailureNotifier;
import app.source.FileDanmakuParser;
import app.sync.InvalidationClient;
import app.sync.ObserverWrapper;
import app.sync.TableObserver;
import app.sync.TableTracker;
import app.ui.AdapterLoader;
import app.wall.EventHub;
import app.wall.WallFiles;
import app.work.WorkItem;

/**
 * Instances are immutable once built; the same object may be run more than once, and each run
 * repeats the chosen action.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Selects the switch branch in run(); 0 to 23 have their own cases and every other value
     * reaches the default branch.
     */
    public final int kind;
    /**
     * Stored untyped and cast on each run, so a target whose class does not match the kind fails
     * with ClassCastException only when run() executes.
     */
    public final Object target;
    public final Object argument;

    /**
     * Parameter order is target, argument, kind, which differs from the field order.
     */
    public SwitchRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SerialExecutor executor = (SerialExecutor) this.target;
                Runnable command = (Runnable) this.argument;
                // The finally block makes the executor schedule its next command even when this
                // one throws, so one failing command does not stall the rest of the queue.
                try {
                    command.run();
                } finally {
                    executor.scheduleNext();
                }
                break;
            }
            case 1:
                ((FontCallback) this.target).onTypeface((Typeface) this.argument);
                break;
            case 2:
                SimpleBasePlayer.removePending((SimpleBasePlayer) this.target, (PendingFuture) this.argument);
                break;
            case 3:
                NetworkTypeObserver.notifyNetworkType((NetworkTypeObserver) this.target, (NetworkTypeObserver.Listener) this.argument);
                break;
            case 4:
                Util.forwardOutcome((FutureSink) this.target, (PendingFuture) this.argument);
                break;
            case 5:
                AudioRendererEventListener.EventDispatcher.decoderReleased((AudioRendererEventListener.EventDispatcher) this.target, (String) this.argument);
                break;
            case 6:
                SphericalGLSurfaceView.onSurfaceTextureAvailable((SphericalGLSurfaceView) this.target, (SurfaceTexture) this.argument);
                break;
            case 7: {
                Context context = (Context) this.argument;
                // On SDK 28 and newer the handler comes from AsyncHandlers.createAsync, otherwise
                // a plain Handler is used; both post to the main looper.
                Handler handler = Build.VERSION.SDK_INT >= 28
                        ? AsyncHandlers.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt is 0 to 999 and the task runs after 5000
                // to 5999 ms, for example 5437 ms when nextInt returns 437.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new ProfileTask(context, 0), nextInt + 5000);
                break;
            }
            case 8: {
                InvalidationClient client = (InvalidationClient) this.target;
                String[] tables = (String[]) this.argument;
                TableTracker tracker = client.tracker;
                // Observers receive a copy, so later changes to the caller's array do not reach
                // them.
                String[] tableNames = Arrays.copyOf(tables, tables.length);
                // The whole walk holds the map's monitor, so code that also locks observerMap
                // cannot change it while wrappers are notified.
                synchronized (tracker.observerMap) {
                    Iterator iterator = tracker.observerMap.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            // Returning here leaves run() directly; nothing follows the switch, so
                            // this has the same effect as a break.
                            return;
                        }
                        Map.Entry entry = (Map.Entry) iterator.next();
                        TableObserver observer = (TableObserver) entry.getKey();
                        ObserverWrapper wrapper = (ObserverWrapper) entry.getValue();
                        // Every registered wrapper gets the same copied table-name array.
                        wrapper.notifyByTableNames(tableNames);
                    }
                }
            }
            case 9: {
                Runnable command = (Runnable) this.argument;
                SerialExecutor executor = (SerialExecutor) this.target;
                try {
                    command.run();
                } finally {
                    executor.scheduleNext();
                }
                break;
            }
            case 10: {
                com.bumptech.glide.manager.ConfigLoader checker = (com.bumptech.glide.manager.ConfigLoader) this.target;
                Activity activity = (Activity) this.argument;
                try {
                    // The dev flag picks the "dev" or "release" channel in the path.
                    // The base address is the "update_url" setting.
                    JSONObject obj = new JSONObject(Http.string(com.github.catvod.utils.Prefs.get().getString("update_url", "https://updates.example/") + "apk/".concat(checker.dev ? "dev" : "release") + "/leanback.json"));
                    // optString and optInt give an empty name and code 0 when a key is missing,
                    // which the checks below treat as no update.
                    String name = obj.optString("name");
                    String desc = obj.optString("desc");
                    int code = obj.optInt("code");
                    // Starts from the stored "update" preference, which defaults to false; the
                    // checks below can only turn it off, never on.
                    boolean needUpdate = com.github.catvod.utils.Prefs.getBoolean("update", false);
                    // In dev mode a name of "2.4.0" or a code below 999 cancels the dialog; for
                    // example code 998 cancels it while code 1200 with another name keeps the
                    // stored preference.
                    if (checker.dev && (name.equals("2.4.0") || (code < 999))) needUpdate = false;
                    // In release mode the code must exceed 999, so a missing code of 0 never shows
                    // the dialog.
                    if (!checker.dev && code <= 999) needUpdate = false;
                    int flag = (needUpdate) ? 1 : 0;
                    if (flag != 0) {
                        // The dialog is posted rather than shown here because this runs off the
                        // caller's thread.
                        App.post(new androidx.media3.exoplayer.source.UpdateDialogTask(checker, activity, name, desc, flag));
                    }
                } catch (Exception e) {
                    // Network or JSON failures are only printed and no dialog is posted.
                    e.printStackTrace();
                }
                break;
            }
            case 11:
                ((com.bumptech.glide.ListConfig) this.target).load((Callback) this.argument);
                break;
            case 12: {
                com.bumptech.glide.manager.ConfigLoader loader = (com.bumptech.glide.manager.ConfigLoader) this.target;
                Callback callback = (Callback) this.argument;
                ConfigDefaults defaults = com.bumptech.glide.AppConfig.current;
                try {
                    File file = WallFiles.getFile(0);
                    // Creates the wall file's parent directories before its existence and length
                    // are checked.
                    com.bumptech.glide.manager.ConfigLoader.makeParentDirs(file);
                    // A non-empty wall file is shown again; either way the config loads from the
                    // default URL. A null default URL is passed as "".
                    if (file.exists() && file.length() > 0L) {
                        com.github.catvod.utils.Prefs.save(0, "wall");
                        EventHub.getDefault().post(new RefreshEvent(7));
                    }
                    // Config.find is called with the default URL and 2.
                    loader.load(Config.find(TextUtils.isEmpty(defaults.url) ? "" : defaults.url, 2));
                    Objects.requireNonNull(callback);
                    // Success is posted once update() has run; if it throws, the catch posts the
                    // error alone.
                    loader.config.update();
                    App.post(new CallbackTask(callback, 5));
                } catch (Throwable e) {
                    // The error callback is posted first, then the default config is loaded again,
                    // so the loader is left holding that config after a failure.
                    App.post(new CallbackErrorTask(callback, e, 3));
                    loader.load(Config.find(TextUtils.isEmpty(defaults.url) ? "" : defaults.url, 2));
                    e.printStackTrace();
                }
                break;
            }
            case 13:
                Keep.sync((List) this.target, (List) this.argument);
                break;
            case 14: {
                CollectActivity activity = (CollectActivity) this.target;
                Site site = (Site) this.argument;
                try {
                    // The keyword comes from the activity's intent extra; any Throwable from the
                    // search is swallowed so one failing site does not escape run().
                    activity.mViewModel.searchContent(site, activity.getIntent().getStringExtra("keyword"), false);
                } catch (Throwable ignored) {}
                break;
            }
            case 15: {
                SearchActivity activity = (SearchActivity) this.target;
                String keyword = (String) this.argument;
                KeywordAdapter adapter = activity.mRecordAdapter;
                List items = adapter.mItems;
                // For example with items [a, b, c] and keyword b, index 1 is removed and b goes to
                // the front, giving [b, a, c] and a range change over all 3 rows.
                int indexOf = items.indexOf(keyword);
                if (indexOf == -1) {
                    items.add(0, keyword);
                    // A new keyword adds one row at the top, so only that insertion is reported.
                    adapter.notifyItemInserted(0);
                } else {
                    items.remove(indexOf);
                    items.add(0, keyword);
                    adapter.notifyItemRangeChanged(0, items.size());
                }
                // Keep at most eight recent keywords
                if (items.size() > 8) {
                    // After one insertion the list holds at most nine entries, so removing index 8
                    // drops the oldest one.
                    items.remove(8);
                    adapter.notifyItemRemoved(8);
                }
                int itemCount = adapter.getItemCount();
                ((SearchActivity) adapter.mListener).binding.recordLayout
                        .setVisibility(itemCount == 0 ? View.GONE : View.VISIBLE);
                // The whole list is saved as JSON under "keyword", so the saved order matches the
                // newest-first order on screen.
                com.github.catvod.utils.Prefs.save(App.instance.gson.toJson(items), "keyword");
                break;
            }
            case 16: {
                AdapterLoader loader = (AdapterLoader) this.target;
                List list = (List) this.argument;
                ItemAdapter adapter = loader.owner.mAdapter;
                // Replaces the adapter's rows with the given list and redraws everything.
                adapter.mItems.clear();
                adapter.mItems.addAll(list);
                adapter.notifyDataSetChanged();
                break;
            }
            case 17: {
                AdapterLoader loader = (AdapterLoader) this.target;
                List list = (List) this.argument;
                ItemAdapter adapter = loader.owner.mAdapter;
                // Appends at most the first 20 entries; a list of 35 adds 20 and an empty list
                // adds none but still notifies.
                adapter.mItems.addAll(list.subList(0, Math.min(list.size(), 20)));
                adapter.notifyDataSetChanged();
                break;
            }
            case 18: {
                AdapterLoader loader = (AdapterLoader) this.target;
                List list = (List) this.argument;
                ItemAdapter adapter = loader.owner.mAdapter;
                // Same append-and-cap behaviour as kind 17.
                adapter.mItems.addAll(list.subList(0, Math.min(list.size(), 20)));
                adapter.notifyDataSetChanged();
                break;
            }
            case 19: {
                VideoActivity activity = (VideoActivity) this.target;
                String path = (String) this.argument;
                DanmakuView danmakuView = activity.binding.danmaku;
                DanmakuParser parser = new FileDanmakuParser(path);
                DanmakuConfig config = activity.mDanmakuContext;
                // The render handler must exist before its fields are set below.
                danmakuView.ensureRenderHandler();
                danmakuView.renderHandler.config = config;
                RenderHandler handler = danmakuView.renderHandler;
                handler.parser = parser;
                androidx.emoji2.text.DanmakuTimer timer = parser.timer;
                // The parser's timer replaces the handler's timer only when it is not null;
                // otherwise the existing timer stays.
                if (timer != null) {
                    handler.timer = timer;
                }
                danmakuView.renderHandler.callback = danmakuView.renderCallback;
                RenderHandler renderHandler = danmakuView.renderHandler;
                // The handler fields are set before message 5 is sent, so when it is handled the
                // handler sees this config, parser, callback and a fresh FrameTask.
                renderHandler.ready = false;
                renderHandler.frameTask = new FrameTask(renderHandler);
                renderHandler.paused = false;
                renderHandler.sendEmptyMessage(5);
                break;
            }
            case 20: {
                FailureNotifier notifier = (FailureNotifier) this.target;
                // Only the message text reaches the callback, and it is null when the exception
                // has no message.
                Throwable error = (Exception) this.argument;
                notifier.callback.error(error.getMessage());
                break;
            }
            case 21:
                ((Callback) this.target).deliver((String) this.argument);
                break;
            case 22:
                // Writes the byte array to the given file through Module.saveFile.
                com.tornerix.quickjs.utils.Module.saveFile((File) this.target, (byte[]) this.argument);
                break;
            case 23: {
                FutureCompleter completer = (FutureCompleter) this.target;
                WorkItem item = (WorkItem) this.argument;
                // Completes the future with the given work item.
                completer.complete(item);
                break;
            }
            default:
                // Reached for every kind not listed above, so an unknown kind stops a download
                // task rather than being ignored.
                XLTaskHelper.stopTask((XLTaskHelper) this.target, (GetTaskId) this.argument);
                break;
        }
    }

    /**
     * Builds a kind-9 instance that runs the command and then advances the executor.
     */
    public SwitchRunnable(SerialExecutor r, Runnable cmd) {
        kind = 9;
        argument = cmd;
        target = r;
    }
}
