/*
 * Base class for these Robolectric tests: each test gets a new MockWebServer on this machine that
 * answers from the answers map, with 404 for any path not set, and records each requested path in
 * asked. startServer also replaces the current site config and clears the database singleton, so
 * no config or database object carries over from an earlier test. Helpers build site JSON, open
 * screens by clicking, and poll the main looper until a condition holds.
 */
package com.tornerix.android.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.github.catvod.utils.Prefs;
import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.db.AppDatabase;
import com.tornerix.android.tv.ui.activity.HomeActivity;
import com.tornerix.android.tv.ui.adapter.ItemAdapter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import config.SiteConfig;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Answers the paths put in answers (404 otherwise) from this machine and keeps the paths asked. */
public abstract class ServerTest {
    protected final MockWebServer server = new MockWebServer();
    /**
     * Keyed by path with query, such as /a?ac=detail&t=2&pg=1; concurrent because the server
     * thread reads it while the test writes to it.
     */
    protected final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Appended on the server thread in request order and read by the test thread while it polls.
     */
    protected final List<String> asked = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Starts each test from an empty config and an unset database instance.
        com.bumptech.glide.AppConfig.current = new SiteConfig();
        AppDatabase.instance = null;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                asked.add(request.getPath());
                String body = answers.get(request.getPath());
                // A body that is set is served with the default status 200.
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // The update check (SwitchRunnable kind 10) asks this machine.
        Prefs.save(url("/"), "update_url");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected String url(String path) {
        return server.url(path).toString();
    }

    /**
     * Lets JSON be written with single quotes inside Java strings; a value cannot hold an
     * apostrophe, since each one becomes a double quote.
     */
    protected static String json(String text) {
        return text.replace('\'', '"');
    }

    protected SiteConfig config(String sites) {
        // Parses a sites array and installs it as the current config without any request to the
        // server.
        SiteConfig config = App.instance.gson.fromJson(json("{'sites':[" + sites + "]}"), SiteConfig.class);
        return com.bumptech.glide.AppConfig.current = config;
    }

    protected String site(String key, String extra) {
        // For example, site("a", "") gives {"key":"a","name":"a","api":<server>/a}; extra is
        // placed before the closing brace, so it must begin with a comma.
        return "{'key':'" + key + "','name':'" + key + "','api':'" + url("/" + key) + "'" + extra + "}";
    }

    protected static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    // Clicks the view and starts the screen that it opens.
    protected static <T extends Activity> T open(Activity from, View view, Class<T> type) {
        view.performClick();
        // The started intent must name type, or the assert fails; the new screen is built from
        // that intent so its extras reach it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        return open(from, from.findViewById(id), type);
    }

    // Row i of a settings screen.
    protected static View row(Activity activity, int i) {
        return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(i);
    }

    // The position of the child that holds the focus, -1 for none.
    protected static int focused(ViewGroup list) {
        return list.indexOfChild(list.getFocusedChild());
    }

    // The list showing four items.
    protected static <T extends ViewGroup> T filled(T list) {
        // list must be a RecyclerView, or the cast below throws.
        ItemAdapter adapter = new ItemAdapter(null);
        ((RecyclerView) list).setAdapter(adapter);
        adapter.setItems(List.of(0, 1, 2, 3));
        return list;
    }

    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 polls 20 ms apart, about 5 s, each draining the main looper so results posted
        // from background threads arrive; the final check fails the test if the condition never
        // held.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
