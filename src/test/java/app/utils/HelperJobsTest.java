/*
 * Robolectric tests for CommonHelper's static and instance utilities and for small callback,
 * runnable, parcel and queue classes, each checked by direct calls. Callback results collect in
 * the shared got list, so in taskRunnables the indices read later depend on the exact order of the
 * earlier additions. Delayed or posted work is flushed by idling or advancing the main looper.
 */
package app.utils;

import static app.utils.CommonHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.*;
import android.net.*;
import android.net.wifi.WifiInfo;
import android.os.*;
import android.view.View;

import androidx.lifecycle.ViewModel;

import app.callback.Callback;
import app.cast.CastActivityLambda;
import app.font.FontCallback;
import app.future.FutureCompleter;
import app.request.FailureNotifier;
import app.state.SavedState;
import app.sync.*;
import app.tasks.*;
import app.work.WorkItem;

import com.android.cast.dlna.dmr.DLNARendererService;

import java.io.*;
import java.net.InetAddress;
import java.time.Duration;
import java.util.*;

import okhttp3.mockwebserver.*;

import org.eclipse.jetty.client.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class HelperJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects callback results in arrival order; taskRunnables reads it by index.
     */
    private final List<Object> got = new ArrayList<>();

    /**
     * A minimal ViewModel so helper.create has a concrete class to instantiate.
     */
    public static class Model extends ViewModel {}

    @Test
    public void commonHelperCalls() throws Exception {
        // With no Wi-Fi address the host is empty, while the scheme, port 9091 and trailing slash
        // remain.
        assertEquals("http://:9091/", getDeviceIpUrl(app));
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.168.1.20"));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).setTransportInfo(wifi);
        // Shadowing the active network's capabilities supplies the Wi-Fi address the helper reads.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        assertEquals("http://192.168.1.20:9091/", getDeviceIpUrl(app));

        startRendererService(app);
        assertEquals(DLNARendererService.class.getName(), app.getPackageManager().resolveService(shadowOf(app).getNextStartedService(), 0).serviceInfo.name);
        applyLocale(app, Locale.FRENCH);
        assertEquals(Locale.FRENCH, app.getResources().getConfiguration().getLocales().get(0));

        CommonHelper helper = new CommonHelper();
        View view = new View(app);
        // The four numbers act as left, top, right and bottom: left becomes 1 and height 40 - 2 =
        // 38; GONE shows up as visibility 8.
        helper.setPositionAnimated(1, 2, 30, 40, view);
        helper.setScrollAnimated(View.GONE, view);
        assertEquals("1 38 8", view.getLeft() + " " + view.getHeight() + " " + view.getVisibility());
        assertTrue(helper.create(Model.class) instanceof Model);
        // Expected results are 1 with a Hebrew letter last, 0 with one first, and 2 with none.
        assertEquals("1 0 2", helper.checkRtl("1a\u05d0", 3) + " " + helper.checkRtl("\u05d0a", 2) + " " + helper.checkRtl("12a", 2));
        assertTrue(helper.isValidUri("abc") && !helper.isValidUri("a b") && !helper.isValidUri(""));
        android.support.v4.media.ObjectHolder ref = new android.support.v4.media.ObjectHolder();
        SQLiteDatabase db = SQLiteDatabase.create(null), other = SQLiteDatabase.create(null);
        // The wrapper is cached in ref: the same database yields the same wrapper, a different one
        // replaces it.
        assertSame(getWrappedDb(ref, db), getWrappedDb(ref, db));
        assertSame(other, getWrappedDb(ref, other).database);
        db.close();
        other.close();
    }

    @Test
    public void matchesOneWrappingPair() {
        // Exactly one outer parenthesis pair, with its inner spaces, is removed: '( (x) )' matches
        // '(x)' but not 'x'.
        assertTrue(matchesWrapped("a", "a") && matchesWrapped("( a )", "a") && matchesWrapped("( (x) )", "(x)"));
        // '(a)(b)' fails because its first and last brackets are not a matching pair, and '((a)'
        // and 'a)' are unbalanced.
        assertFalse(matchesWrapped("( (x) )", "x") || matchesWrapped("(a)(b)", "a)(b") || matchesWrapped("((a)", "(a") || matchesWrapped("a)", "a"));
    }

    @Test
    public void taskRunnables() throws Exception {
        List<Runnable> pending = new ArrayList<>();
        // The executor hands only one task at a time to the underlying executor, here the pending
        // list.
        SerialExecutor serial = new SerialExecutor(pending::add);
        serial.execute(() -> { throw new IllegalStateException(); });
        serial.execute(() -> got.add("second"));
        // The second task waits until the first has run.
        assertEquals(1, pending.size());
        // The first task's exception reaches the caller, yet the second is still handed on, since
        // the next line can run it.
        assertThrows(IllegalStateException.class, () -> pending.remove(0).run());
        pending.remove(0).run();
        // Case 1 passes the typeface to the font callback.
        new SwitchRunnable((FontCallback) got::add, Typeface.DEFAULT, 1).run();
        assertEquals(Arrays.asList("second", Typeface.DEFAULT), got);

        File profile = new File(app.getFilesDir(), "profile");
        // The profile file must not exist before 4.99 s of looper time and must exist by 6 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4990));
        assertFalse(profile.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1010));
        assertTrue(profile.exists());

        TableTracker tracker = new TableTracker();
        TableObserver history = got::add;
        tracker.observerMap.add(Map.entry(history, new ObserverWrapper(history, new String[] {"history"})));
        // Table names match without regard to case, so 'HISTORY' notifies the history observer
        // with the lowercase set, while 'site' has no observer.
        new SwitchRunnable(new InvalidationClient(tracker), new String[] {"HISTORY", "site"}, 8).run();
        assertEquals(Set.of("history"), got.get(2));

        // The fetch reads the body from a local mock server; its result reaches got only later.
        try (MockWebServer server = new MockWebServer()) {
            com.bumptech.glide.ListConfig config = new com.bumptech.glide.ListConfig();
            server.enqueue(new MockResponse().setBody("text"));
            config.url = server.url("/c").toString();
            new SwitchRunnable(config, new Callback() {
                public void deliver(String result) { got.add(result); }
            }, 11).run();
        }
        new SwitchRunnable(new FailureNotifier(got::add), new IOException("down"), 20).run();
        FutureCompleter completer = new FutureCompleter();
        WorkItem item = new WorkItem();
        new SwitchRunnable(completer, item, 23).run();
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the failure message and then the fetched body follow the history set, at
        // indices 3 and 4.
        assertEquals(Arrays.asList("down", "text"), got.subList(3, 5));
        // Case 23 completes the future with the work item itself.
        assertSame(item, completer.future.get());
    }

    @Test
    public void smallCalls() {
        launcher.ResourceWeakReference texts = new launcher.ResourceWeakReference();
        // Mode 0 fills the primary pair of texts, mode 1 the secondary pair.
        new CastActivityLambda("a", "b", 0).invoke(texts);
        new CastActivityLambda("c", "d", 1).invoke(texts);
        assertEquals("a b c d", texts.primaryText + " " + texts.primarySubtext + " " + texts.secondaryText + " " + texts.secondarySubtext);
        assertThrows(NullPointerException.class, () -> new CastActivityLambda("a", "b", 0).invoke(null));

        // A state with a null super state; writing and reading it back must keep expanded.
        SavedState state = new SavedState((Parcelable) null);
        state.expanded = true;
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinding is needed before reading, otherwise the creator would start after the written
        // data.
        parcel.setDataPosition(0);
        assertTrue(SavedState.CREATOR.createFromParcel(parcel).expanded);

        QueuedExchange exchange = new QueuedExchange();
        ExchangeQueue queue = new ExchangeQueue();
        queue.add(exchange);
        // Expiry removes the exchange from its queue and flags it as expired.
        new ExchangeExpiry(exchange, queue).onExpired();
        assertTrue(queue.isEmpty() && exchange.expired);
    }
}
