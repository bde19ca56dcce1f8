/*
 * Runs HomeActivity against the local server from ServerTest and checks what it builds from the
 * replies set in serve(): the tabs, the saved and loaded filters, the first grid page and its
 * delayed focus. Other tests change the config address through the title dialog, run the config
 * loader, the update check and the keep sync directly through SwitchRunnable, and check that a
 * wallpaper file becomes the window background. JUnit runs the superclass startServer before
 * serve(), so the server is up and the /config address is stored under "url" before any activity
 * starts.
 */
package com.tornerix.android.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.manager.ConfigLoader;
import com.github.catvod.utils.Prefs;
import com.tornerix.android.gc.R;
import com.tornerix.android.tv.bean.Class;
import com.tornerix.android.tv.bean.Keep;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.db.AppDatabase;
import com.tornerix.android.tv.ui.activity.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.callback.Callback;
import app.tasks.SwitchRunnable;
import app.wall.WallFiles;
import dispatch.ResourceWeakReference;
import grid.GridHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends ServerTest {
    /**
     * The filter list that /a sends for type id 1 only; it is compared as text with what gets
     * saved under "filter_a_1", so it must stay in its json() form.
     */
    private static final String FILTERS = json("[{'key':'year','name':'Year','value':[{'n':'2020','v':'2020'}]}]");

    @Before
    public void serve() {
        // Site a lists only Show and Movie as categories, so News from /a must not become a tab,
        // and the tabs follow this order rather than the class order in /a.
        answers.put("/config", json("{'sites':[" + site("a", ",'categories':['Show','Movie']") + "]}"));
        // Seven list entries, one named v1 and six empty; the first test expects them to fill two
        // grid rows.
        answers.put("/a", json("{'class':[{'type_id':'1','type_name':'Movie'},{'type_id':'2','type_name':'Show'},{'type_id':'3','type_name':'News'}],"
                + "'list':[{'vod_name':'v1'},{},{},{},{},{},{}],'filters':{'1':" + FILTERS + "}}"));
        Prefs.save(url("/config"), "url");
    }

    /**
     * Waits for home.result rather than for views, so a caller can read types and filters as soon
     * as this returns; waitFor fails the test after about 5 s if no result arrives.
     */
    private HomeActivity startHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.result != null);
        return home;
    }

    @Test
    public void homeResultFillsTabsFiltersAndRows() throws Exception {
        // A filter saved ahead for type 2 (Show) is used for that type, which gets none from the
        // server, while type 1 gets the server's year filter saved; the asserts below check both.
        Prefs.save(json("[{'key':'area'}]"), "filter_a_2");
        HomeActivity home = startHome();
        // Home comes first, then Show and Movie in category order; News is left out.
        assertEquals("[Home, Show, Movie]", home.classAdapter.items.toString());
        assertEquals(FILTERS, Prefs.load("filter_a_1"));
        // getTypes() follows the tab order without Home: index 0 is Show (type 2, saved "area"),
        // index 1 is Movie (type 1, "year").
        assertEquals("area", home.result.getTypes().get(0).filters.get(0).key);
        assertEquals("year", home.result.getTypes().get(1).filters.get(0).key);
        GridHolder holder = home.getGridHolder();
        // The seven list entries from /a make two rows.
        assertEquals(2, holder.adapter.size());
        assertEquals(View.GONE, ((View) holder.binding.progress).getVisibility());
        View first = ((ViewGroup) holder.grid.getChildAt(0)).getChildAt(0);
        assertFalse(first.isFocused());
        // The first card gets focus only after 200 ms of main-looper time, so focus comes from
        // delayed work and not from layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(first.isFocused());

        Result next = new Result();
        next.types.add(new Class("1", "Movie"));
        // A new Result holding only Movie, passed in through ResourceWeakReference with 13 and the
        // activity, rebuilds the tabs and empties the grid rows.
        new ResourceWeakReference(13, home).onChanged(next);
        assertEquals("[Home, Movie]", home.classAdapter.items.toString());
        assertEquals(0, holder.adapter.size());
    }

    // The title's dialog shows the "url" setting; its submit saves the new address and reloads.
    private static void edit(HomeActivity home, String url) {
        home.findViewById(R.id.title).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.text);
        // The field opens with the saved address, so a second call sees the address stored by the
        // first.
        assertEquals(Prefs.load("url"), text.getText().toString());
        text.setText(url);
        dialog.findViewById(R.id.positive).performClick();
        assertEquals(url, Prefs.load("url"));
    }

    @Test
    public void titleEditsUrlAndReloads() throws Exception {
        HomeActivity home = startHome();
        ViewGroup tabs = home.findViewById(R.id.type);
        // Child 1 of the type bar is the first tab after Home, Show with type_id 2, so the request
        // awaited below asks site a for t=2, page 1.
        tabs.getChildAt(1).performClick();
        waitFor(() -> asked.contains("/a?ac=detail&t=2&pg=1"));
        TextView title = home.findViewById(R.id.title);
        View progress = (View) home.getGridHolder().binding.progress;
        // /none has no reply set, so the server answers 404; the title then shows text with 404
        // and the progress bar hides.
        edit(home, url("/none"));
        waitFor(() -> title.getText().toString().contains("404") && progress.getVisibility() == View.GONE);
        answers.put("/config2", json("{'sites':[" + site("b", "") + "]}"));
        answers.put("/b", json("{'class':[{'type_id':'9','type_name':'X'}]}"));
        // Site b sets no categories, so all its classes, here only X, become tabs.
        edit(home, url("/config2"));
        // Progress shows at once on submit, before the new config has arrived.
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> home.classAdapter.items.toString().equals("[Home, X]") && progress.getVisibility() == View.GONE);
        assertEquals("TV", title.getText().toString());
        tabs.getChildAt(1).performClick();
        // The tab now asks site b with X's type_id 9, so the old site's requests are not reused.
        waitFor(() -> asked.contains("/b?ac=detail&t=9&pg=1"));
    }

    @Test
    public void configLoadsOrReportsFailureWithoutThrowing() throws Exception {
        // Records the callback order so both outcomes are checked in one list.
        List<String> calls = new ArrayList<>();
        Callback callback = new Callback() {
            @Override
            public void success() {
                calls.add("success");
            }

            @Override
            public void error(String message) {
                calls.add("error");
            }
        };
        // Loads the good config, then a missing one, with the same callback; idling after each run
        // delivers results posted to the main thread.
        for (String path : new String[]{"/config", "/none"}) {
            com.bumptech.glide.AppConfig.current.url = url(path);
            new SwitchRunnable(new ConfigLoader(), callback, 12).run();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One success, then one error, and no exception escapes run().
        assertEquals(List.of("success", "error"), calls);
        // The failed load leaves site a as home and keeps /config, not /none, under "url".
        assertEquals("a", homeKey());
        assertEquals(url("/config"), Prefs.load("url"));
    }

    @Test
    public void wallFileBecomesBackgroundAndConfigStillLoads() throws Exception {
        // The parent folder of the file for index 0 may not exist yet in the test sandbox, so
        // mkdirs runs before the write.
        File wall = WallFiles.getFile(0);
        wall.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(wall)) {
            // A 2x2 PNG is enough to become a BitmapDrawable background.
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        HomeActivity home = startHome();
        assertEquals("[Home, Show, Movie]", home.classAdapter.items.toString());
        assertTrue(home.getWindow().getDecorView().getBackground() instanceof BitmapDrawable);
        assertEquals("TV", ((TextView) home.findViewById(R.id.title)).getText().toString());
        // The "wall" setting reads 0, the same index as the file written above.
        assertEquals(0, com.github.catvod.utils.Prefs.getInt("wall", -1));
    }

    // Kind 10 on the release, then the dev channel: the prompt shows only when the rules leave the "update" setting on.
    @Test
    public void updatePromptOnlyWhenDue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigLoader checker = new ConfigLoader();
        // Each row is channel, version code and the "update" setting. Only the third row, release
        // with code 1000 and the setting on, gives a dialog: the asserts below count one shown
        // dialog, titled with the release name 2.5.0. The dev reply is fetched, since asked holds
        // its path, but adds no dialog.
        String[][] replies = {{"release", "999", "true"}, {"release", "1000", "false"}, {"release", "1000", "true"}, {"dev", "1000", "true"}};
        for (String[] reply : replies) {
            // checker.dev picks the channel path and the name in the reply: 2.4.0 for dev, 2.5.0
            // for release.
            checker.dev = reply[0].equals("dev");
            answers.put("/apk/" + reply[0] + "/leanback.json", json("{'name':'" + (checker.dev ? "2.4.0" : "2.5.0") + "','desc':'Fixes','code':" + reply[1] + "}"));
            Prefs.save(Boolean.valueOf(reply[2]), "update");
            new SwitchRunnable(checker, activity, 10).run();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("2.5.0", shadowOf(dialog).getTitle().toString());
        assertEquals("Fixes", shadowOf(dialog).getMessage().toString());
        assertTrue(asked.contains("/apk/dev/leanback.json"));
    }

    @Test
    public void keepSyncStoresBothListsSecondWins() {
        // Rows stored before the sync: x=stored and z=z.
        AppDatabase.getInstance().getStoreDao().insert(List.of(keep("x", "stored"), keep("z", "z")));
        // The first list adds y and sets x to first; the second list then sets x to second. z is
        // in neither list and stays, so the table ends as x=second y=y z=z.
        new SwitchRunnable(List.of(keep("x", "first"), keep("y", "y")), List.of(keep("x", "second")), 13).run();
        StringBuilder rows = new StringBuilder();
        // The raw query sorts by key so the string compare does not depend on insert order.
        try (Cursor cursor = AppDatabase.getInstance().getOpenHelper().getReadableDatabase().rawQuery("SELECT key, name FROM Keep ORDER BY key", null)) {
            while (cursor.moveToNext()) rows.append(cursor.getString(0)).append('=').append(cursor.getString(1)).append(' ');
        }
        assertEquals("x=second y=y z=z ", rows.toString());
    }

    /**
     * Key of the home site in the current config, set by the successful load.
     */
    private static String homeKey() {
        return com.bumptech.glide.AppConfig.current.getHome().getKey();
    }

    private static Keep keep(String key, String name) {
        Keep keep = new Keep();
        keep.key = key;
        keep.name = name;
        return keep;
    }
}
