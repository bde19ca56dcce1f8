/*
 * Robolectric tests of VideoActivity against a MockWebServer that serves the site API. Before each
 * test, setUp queues one detail reply, points site "k" at the server, starts the activity through
 * VideoActivity.start from a plain activity, and polls until its episode list fills, so tests
 * start from a loaded first episode. Tests then drive the screen with clicks, key events and the
 * main looper clock through idle, and read state back from fields of the activity and its binding.
 * The last test calls ResourceWeakReference and SwitchRunnable directly with media3 objects and
 * collects what reaches each listener in one list.
 */
package com.tornerix.android.tv;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.media3.common.*;
import androidx.media3.common.util.*;
import androidx.media3.decoder.VideoDecoderOutputBuffer;
import androidx.media3.decoder.av1.Gav1Decoder;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.trackselection.*;
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.*;

import com.github.catvod.utils.Prefs;
import com.google.android.material.slider.Slider;
import com.tornerix.android.gc.R;
import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.bean.Track;
import com.tornerix.android.tv.ui.activity.VideoActivity;
import com.tornerix.android.tv.ui.custom.CustomRecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

import app.future.*;
import app.holder.TrackDialog;
import app.parser.DanmakuParser;
import app.render.RenderHandler;
import app.tasks.SwitchRunnable;
import app.ui.FileCallbackHolder;
import config.SiteConfig;
import cue.CueConsumer;
import dispatch.ResourceWeakReference;
import okhttp3.mockwebserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    /**
     * JUnit makes a new test object for each test method, so each test gets its own server and its
     * own queue of replies.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Kept so a test can move the activity through its lifecycle, as the pause and resume below do
     * to reload the episode setting.
     */
    private ActivityController<VideoActivity> controller;
    private VideoActivity a;

    @Before
    public void setUp() throws Exception {
        // The one detail reply: "$$$" splits play sources and their URL lists, "#" splits episodes
        // and "$" splits an episode's name from its URL, giving source a with E1 and E2 and source
        // b with B1, which the tests see as two source items and the titles V E1 and V E2.
        server.enqueue(new MockResponse().setBody("{\"list\":[{\"vod_play_from\":\"a$$$b\",\"vod_play_url\":\"E1$u1#E2$u2$$$B1$v1\"}]}"));
        // Only site "k" is configured, and its api points at the server, so the activity's request
        // lands on the reply queued above.
        com.bumptech.glide.AppConfig.current = App.instance.gson.fromJson("{\"sites\":[{\"key\":\"k\",\"api\":\"" + server.url("/api") + "\"}]}", SiteConfig.class);
        Activity grid = Robolectric.setupActivity(Activity.class);
        // The plain activity only catches the intent that start builds; "k", "7" and "V" come back
        // as the site, the ids in the request path and the title prefix.
        VideoActivity.start(grid, "k", "7", "V", null, null, false, false, true);
        // Building from the caught intent gives the activity the extras start put in; setup runs
        // it through create, start and resume.
        a = (controller = Robolectric.buildActivity(VideoActivity.class, shadowOf(grid).getNextStartedActivity())).setup().get();
        // The detail reply arrives off the main looper, so each pass sleeps 30 ms for it and then
        // runs what it posted; the loop gives up after 100 passes, about 3 s.
        for (int i = 0; i < 100 && a.episodeItems.isEmpty(); i++) {
            Thread.sleep(30);
            idle(0);
        }
        // Runs the tasks posted by the pass that filled the list.
        idle(0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * getCurrent gives the drawable for the view's present state, such as focused or activated; a
     * current drawable that is not a GradientDrawable throws ClassCastException here.
     */
    private static int color(View view) {
        return ((GradientDrawable) view.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    /**
     * Moves the paused main looper's clock ahead by ms and runs the tasks due by then; idle(0)
     * runs only tasks already due.
     */
    private void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // Picks a new file of the external storage in the subtitle chooser, storage granted when it asks.
    private FileCallbackHolder pick(String name, String text) throws Exception {
        // Written before the chooser opens so the file appears in its list.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Files.write(file.toPath(), text.getBytes());
        a.binding.control.sub.performClick();
        idle(0);
        // The sub button first asks for storage; the request is read from the shadow and granted
        // by hand, 0 being PackageManager.PERMISSION_GRANTED.
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals("android.permission.READ_EXTERNAL_STORAGE", request.requestedPermissions[0]);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        // The chooser dialog's view holds the file ListView as its first child, and that list's
        // item click listener is the FileCallbackHolder.
        ListView list = (ListView) ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(0);
        FileCallbackHolder holder = (FileCallbackHolder) list.getOnItemClickListener();
        // The position comes from the holder's own files list, so the click lands on the new file
        // wherever it sorts.
        list.performItemClick(null, holder.files.indexOf(file), 0);
        idle(0);
        return holder;
    }

    @Test
    public void loadsAndPlaysFirstEpisode() throws Exception {
        // The id passed to start shows up as ids=7 in the detail query.
        assertEquals("/api?ac=detail&ids=7", server.takeRequest().getPath());
        assertEquals("V E1", a.binding.name.getText().toString());
        // The history entry's key joins site key and id with "@@@".
        assertEquals("k@@@7 V", History.get().get(0).key + " " + History.get().get(0).name);
        assertEquals(View.VISIBLE, a.binding.progress.getVisibility());
        assertFalse(a.updating);
        // Episode items are sized with itemWidth(4) and source items with itemWidth(1).
        assertEquals(a.itemWidth(4), a.binding.episodeView.getChildAt(1).getLayoutParams().width);
        assertEquals(a.itemWidth(1), a.binding.itemList.getChildAt(1).getLayoutParams().width);
        // The progress view stays up through 499 ms and is gone at 500 ms.
        idle(499);
        assertEquals(View.VISIBLE, a.binding.progress.getVisibility());
        idle(1);
        assertEquals(View.GONE, a.binding.progress.getVisibility());
        assertEquals(View.VISIBLE, a.binding.control.next.getVisibility());
        assertTrue(a.binding.control.seek.getHeight() > 0 && a.binding.episodeView.getBottom() <= a.binding.root.getHeight());
        // Playing, selected, focused and plain items are told apart by their background.
        int playing = color(a.binding.episodeView.getChildAt(0)), plain = color(a.binding.episodeView.getChildAt(1));
        // Source a, the one playing, takes the same colour as the playing episode.
        assertEquals(playing, color(a.binding.itemList.getChildAt(0)));
        // Focus makes next's background show its focused state.
        assertTrue(a.binding.control.next.requestFocus());
        // A set of three means the playing, plain and focused colours all differ.
        assertEquals(3, new HashSet<>(Arrays.asList(playing, plain, color(a.binding.control.next))).size());

        // A second activity built from the same intent gets a 404; it polls until its progress
        // hides, and next must stay hidden.
        server.enqueue(new MockResponse().setResponseCode(404));
        VideoActivity failed = Robolectric.buildActivity(VideoActivity.class, a.getIntent()).setup().get();
        for (int i = 0; i < 100 && failed.binding.progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(30);
            idle(0);
        }
        assertEquals(View.GONE, failed.binding.control.next.getVisibility());
    }

    @Test
    public void episodeSettingSizesEpisodes() {
        // Setting 0 sizes episodes with itemWidth(2) and itemHeight(2), setting 3 with
        // itemWidth(4) and itemHeight(4).
        for (int setting : new int[]{0, 3}) {
            Prefs.save(setting, "episode");
            // Pause and resume are what the test relies on for the saved setting to be read again.
            controller.pause().resume();
            idle(0);
            View episode = a.binding.episodeView.getChildAt(0);
            assertEquals(a.itemWidth(setting == 0 ? 2 : 4), episode.getLayoutParams().width);
            assertEquals(a.itemHeight(setting == 0 ? 2 : 4), episode.getLayoutParams().height);
        }
    }

    @Test
    public void danmakuFileIsParsedAndShown() throws Exception {
        // Each p attribute starts with the time in seconds, then mode, size and colour: 3 gives
        // 3000 ms, 0.5 gives 500 ms, and the entry timed "x" is dropped; entities in the text are
        // decoded.
        pick("d.xml", "<i><d p=\"3,1,25,255\">last &amp; &lt;best&gt;</d>\n<d p=\"x,1,25,0\">bad</d>\n"
                + "<d p=\"0.5,4,18.5,16777215\">first</d>\n<d p=\"1.5,1,25,0\">second</d></i>");
        RenderHandler handler = a.binding.danmaku.renderHandler;
        assertTrue(handler.ready);
        StringBuilder items = new StringBuilder();
        // Items come out sorted by time, not in file order, each as time in ms then text.
        for (DanmakuParser.Item item : handler.items) items.append(item.time).append(item.text).append(';');
        assertEquals("500first;1500second;3000last & <best>;", items.toString());
        DanmakuParser.Item first = handler.items.get(0);
        assertEquals("4 18.5 16777215", first.mode + " " + first.size + " " + first.color);
        // At 1000 ms only the 500 ms item is due; by 3100 ms all three are.
        idle(1000);
        assertEquals(1, handler.shown);
        idle(2100);
        assertEquals(3, handler.shown);
        // Seeking back to 1000 ms brings the shown count down to the one item due by then.
        a.setPosition(1000);
        idle(100);
        assertEquals(1, handler.shown);
    }

    @Test
    public void episodeClickPlaysIt() {
        // Seek is moved off zero first so its reset on the new episode can be seen.
        a.binding.control.seek.setProgress(50);
        a.binding.episodeView.getChildAt(1).performClick();
        // E2 is the last episode of source a; after clicking it and then next, the test expects E2
        // playing and next hidden.
        a.binding.control.next.performClick();
        idle(600);
        assertTrue(a.episodeItems.get(1).isActivated());
        assertFalse(a.episodeItems.get(0).isActivated());
        assertEquals("V E2", a.binding.name.getText().toString());
        assertEquals(View.GONE, a.binding.control.next.getVisibility());
        assertEquals(0, a.binding.control.seek.getProgress());
    }

    @Test
    public void pickedSubtitleIsSetAndRunnerRuns() throws Exception {
        // Lets the load's progress view hide first, so the assert below sees it shown again after
        // the pick.
        idle(600);
        FileCallbackHolder holder = pick("a.srt", "1");
        // The picked file's absolute path becomes the subtitle path, and the chooser closes.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "a.srt").getAbsolutePath(), a.sub.path);
        assertFalse(holder.dialog.isShowing());
        assertEquals(View.VISIBLE, a.binding.progress.getVisibility());
    }

    @Test
    public void slidersOpenAtValueInForceAndStepFromZero() {
        // Position 42400 ms opens the seek slider at 42000, a whole second; each DPAD step moves
        // 1000 ms.
        a.setPosition(42400);
        a.binding.control.seek.performClick();
        Slider seek = (Slider) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals(42000, seek.getValue(), 0);
        assertTrue(seek.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)));
        idle(0);
        assertEquals(43000, a.timer.time, 50);
        // 50 steps left from 43000 reach zero after 43, and the time stays at 0.
        for (int i = 0; i < 50; i++) seek.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        idle(0);
        assertEquals(0, a.timer.time, 50);
        a.binding.view.performClick();
        Slider size = (Slider) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // The size slider opens at 14; one step right gives 15, applied in sp, so the text size in
        // pixels is 15 times scaledDensity.
        assertEquals(14, size.getValue(), 0);
        size.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(15 * a.getResources().getDisplayMetrics().scaledDensity, a.binding.view.getTextSize(), 0.01);
        // 20 steps left from 15 stop at 0.
        for (int i = 0; i < 20; i++) size.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(0, size.getValue(), 0);
    }

    @Test
    public void trackDialogScrollsToSelected() {
        // The track button's dialog puts focus on its first row.
        a.binding.control.track.performClick();
        idle(0);
        ViewGroup list = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recycler);
        assertEquals(list.getChildAt(0), list.getFocusedChild());
        // The Track marked true is the second, and focus goes to its row, index 1.
        TrackDialog dialog = new TrackDialog(a, Arrays.asList(new Track("x", false), new Track("y", true)));
        dialog.show();
        idle(0);
        list = dialog.recyclerView.recyclerView;
        assertEquals(list.getChildAt(1), list.getFocusedChild());
    }

    @Test
    public void playerEventsReachListeners() throws Exception {
        // 999999 us at 44100 Hz is 44099.96 samples, and the expected 44099 drops the fraction.
        assertEquals(44099, new ResourceWeakReference(0, new FlacStreamMetadata(44100, 100000)).timeUsToTargetTime(999999));
        // Three tracks given {4, 0, 4} are expected to yield two entries.
        assertEquals(2, new ResourceWeakReference(0, new DefaultTrackSelector.Parameters()).create(1, new TrackGroup(3), new int[]{4, 0, 4}).size());
        assertTrue(new ResourceWeakReference(0, new RandomTrackSelection.Factory(new Random())).createAdaptiveTrackSelection(new ExoTrackSelection.Definition(new TrackGroup(2), new int[]{0, 1})) instanceof RandomTrackSelection);
        // Every call below adds what reaches the listener or consumer to got, so the final list
        // checks both delivery and order.
        List<Object> got = new ArrayList<>();
        Player.Listener listener = new Player.Listener() {
            public void onEvents(Player player, FlagSet events) { got.add(events); }
            public void onTracksChanged(Tracks tracks) { got.add(tracks); }
            public void onMediaMetadataChanged(MediaMetadata metadata) { got.add(metadata); }
        };
        Object tracks = new Tracks(), metadata = new MediaMetadata(), events = new FlagSet(), cues = new CuesWithTiming();
        new ResourceWeakReference(1, tracks).invoke(listener);
        new ResourceWeakReference(0, metadata).invoke(listener);
        new ResourceWeakReference(0, new SimpleBasePlayer()).invoke(listener, (FlagSet) events);
        new ResourceWeakReference(0, (CueConsumer) got::add).accept(cues);
        // Code 3 on the network observer delivers 0, and code 5 on the audio dispatcher delivers
        // the string "dec".
        new SwitchRunnable(new NetworkTypeObserver(), (NetworkTypeObserver.Listener) got::add, 3).run();
        new SwitchRunnable(new AudioRendererEventListener.EventDispatcher(got::add), "dec", 5).run();
        SubtitleExtractor extractor = new SubtitleExtractor();
        // The extractor and decoder keep what they get in samples and free, which are added to got
        // after the direct calls.
        new ResourceWeakReference(10, extractor).accept(cues);
        Gav1Decoder decoder = new Gav1Decoder();
        VideoDecoderOutputBuffer buffer = new VideoDecoderOutputBuffer();
        new ResourceWeakReference(0, decoder).releaseOutputBuffer(buffer);
        got.addAll(extractor.samples);
        got.addAll(decoder.free);
        assertEquals(Arrays.asList(tracks, metadata, events, cues, 0, "dec", cues, buffer), got);
        VideoFrameReleaseHelper helper = new VideoFrameReleaseHelper();
        // The expected 60 is read from the default display the test passes in.
        new ResourceWeakReference(0, helper).onDefaultDisplayChanged(a.getWindowManager().getDefaultDisplay());
        assertEquals(60, helper.refreshRate, 0.1);
        SimpleBasePlayer player = new SimpleBasePlayer();
        PendingFuture future = new PendingFuture();
        // SwitchRunnable with code 2 takes the future back out of player.pending.
        player.pending.add(future);
        new SwitchRunnable(player, future, 2).run();
        assertTrue(player.pending.isEmpty());
        FutureSink sink = new FutureSink();
        // The sink is hooked up before the future completes and then yields its value "x".
        new SwitchRunnable(sink, future, 4).run();
        future.complete("x");
        assertEquals("x", sink.get());
        SphericalGLSurfaceView view = new SphericalGLSurfaceView();
        // Code 6 gives the view a surface for the texture.
        new SwitchRunnable(view, new SurfaceTexture(0), 6).run();
        assertNotNull(view.surface);
    }
}
