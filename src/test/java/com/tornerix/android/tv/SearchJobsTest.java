/*
 * Covers search and browsing: the keyword box and its saved history, hot words and suggestions,
 * the collect screen that merges results from each site into pages of rows, folders that load more
 * pages until the list fills, and a category grid that opens a folder in place and restores it on
 * back. Site replies come from ServerTest keyed by path with query, so tests also check through
 * asked which pages were requested. Grid rows hold five cards each, as the asserts show, and that
 * count drives the worked numbers below.
 */
package com.tornerix.android.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.ListRow;

import com.github.catvod.utils.Prefs;
import com.tornerix.android.gc.R;
import com.tornerix.android.tv.bean.Collect;
import com.tornerix.android.tv.bean.Page;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Style;
import com.tornerix.android.tv.bean.Vod;
import com.tornerix.android.tv.ui.activity.CollectActivity;
import com.tornerix.android.tv.ui.activity.HomeActivity;
import com.tornerix.android.tv.ui.activity.SearchActivity;
import com.tornerix.android.tv.ui.activity.VideoActivity;
import com.tornerix.android.tv.ui.activity.VodActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.tasks.SwitchRunnable;
import app.tv.handlers.SearchSuggestCallback;
import config.SiteConfig;
import dispatch.ResourceWeakReference;
import grid.ArrayAdapterX;
import grid.GridRowHolder;
import net.HttpClient;
import okhttp3.Call;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest extends ServerTest {
    private SearchActivity startSearch() {
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /**
     * Builds a site reply with pagecount 9, so paging here does not stop for lack of pages; names
     * starting with f get vod_tag folder. For example, vods("f1", "b2") gives a folder f1 and a
     * plain b2, each with an id equal to its name.
     */
    private static String vods(String... names) {
        StringBuilder list = new StringBuilder();
        for (String name : names) list.append(list.length() == 0 ? "" : ",").append("{'vod_id':'").append(name).append("','vod_name':'").append(name).append(name.startsWith("f") ? "','vod_tag':'folder'}" : "'}");
        return json("{'pagecount':9,'list':[" + list + "]}");
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each start is read once.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Walks a grid of rows of TextView cards and clicks every card whose text is exactly name.
     */
    private static void click(ViewGroup grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) if (((TextView) row.getChildAt(j)).getText().equals(name)) row.getChildAt(j).performClick();
        }
    }

    @Test
    public void doneStartsSearchAndShowsRecord() {
        SearchActivity activity = startSearch();
        assertEquals(View.GONE, activity.binding.recordLayout.getVisibility());
        // 6 is EditorInfo.IME_ACTION_DONE; the spaces are trimmed before the keyword goes to
        // CollectActivity.
        activity.binding.keyword.setText(" kw ");
        activity.binding.keyword.onEditorAction(6);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollectActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("kw", intent.getStringExtra("keyword"));
        // The history row appears once a word has been saved.
        assertEquals(View.VISIBLE, activity.binding.recordLayout.getVisibility());
    }

    @Test
    public void historyKeepsEightNewestFirst() {
        SearchActivity activity = startSearch();
        // Nine words, k0 to k8, then k3 again: the list keeps eight, so k0 drops off, and the
        // repeat moves k3 to the front instead of adding a second entry.
        for (int i = 0; i < 9; i++) new SwitchRunnable(activity, "k" + i, 15).run();
        new SwitchRunnable(activity, "k3", 15).run();
        List<Object> items = activity.mRecordAdapter.mItems;
        assertEquals(List.of("k3", "k8", "k7", "k6", "k5", "k4", "k2", "k1"), items);
        // The "keyword" setting holds the gson form of the same list in the same order.
        assertEquals(App.instance.gson.toJson(items), Prefs.load("keyword"));
    }

    @Test
    public void hotWordsThenAtMostTwentySuggestions() throws Exception {
        List<String> words = new ArrayList<>();
        // 25 words, w0 to w24, quoted for json().
        for (int i = 0; i < 25; i++) words.add("'w" + i + "'");
        answers.put("/hot", json("{'data':[{'title':'h1'},{'title':'h2'}]}"));
        answers.put("/s2?wd=ab", json("{'s':['x1','x2']}"));
        // The first suggest source replies as [query, [words]], the second as {s:[...]}.
        answers.put("/s1?wd=ab", json("['ab'," + words + "]"));
        // An empty site list; only the hot and suggest addresses matter here.
        SiteConfig config = config("");
        config.hot = url("/hot");
        config.suggest = url("/s1?wd=");
        config.suggest2 = url("/s2?wd=");
        SearchActivity activity = startSearch();
        List<Object> items = activity.mAdapter.mItems;
        // Hot words fill the list before any typing.
        waitFor(() -> items.equals(List.of("h1", "h2")));
        activity.binding.keyword.setText("ab");
        waitFor(() -> {
            // Moving the main clock on 50 ms at each poll lets delayed suggest work run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // 20 of the 25 words plus x1 and x2 from the second source make 22.
            return items.size() == 22;
        });
        // w19 is the twentieth word, and together with the count of 22 it shows both sources
        // reached the list.
        assertTrue(items.containsAll(List.of("x1", "x2", "w19")));

        // Blanking the box clears the list at once.
        activity.binding.keyword.setText(" ");
        assertTrue(items.isEmpty());
        // A late reply from the second source for ab is dropped while the box is blank.
        respond(new SearchSuggestCallback(activity, 1), "/s2?wd=ab");
        assertTrue(items.isEmpty());
        // A hot reply brings back h1 and h2.
        respond(new SearchSuggestCallback(activity, 0), "/hot");
        answers.put("/hot", json("{'data':[{'title':'h3'}]}"));
        // A second hot reply, now holding h3, leaves h1 and h2 in place.
        respond(new SearchSuggestCallback(activity, 0), "/hot");
        assertEquals(List.of("h1", "h2"), items);
    }

    private void respond(SearchSuggestCallback callback, String path) throws Exception {
        // Makes a real call to the local server on the test thread, hands the response straight to
        // the callback, then drains the main looper so its posted updates run.
        Call call = HttpClient.newCall(url(path));
        callback.onResponse(call, call.execute());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void collectFillsPagesTopsUpRowsAndPages() throws Exception {
        // Two sites: a gives six items on page 1 and five on page 2; b gives four, one of them the
        // folder f1.
        config(site("a", "") + "," + site("b", ""));
        answers.put("/a?wd=kw&pg=1", vods("a1", "a2", "a3", "a4", "a5", "a6"));
        answers.put("/b?wd=kw&pg=1", vods("f1", "b2", "b3", "b4"));
        answers.put("/a?wd=kw&pg=2", vods("a7", "a8", "a9", "a10", "a11"));
        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class, new Intent(App.instance, CollectActivity.class).putExtra("keyword", "kw")).setup().get();
        // One tab for all sites plus one for each site with results: all, a, b.
        waitFor(() -> activity.collectAdapter.getItemCount() == 3);
        List<String> keys = new ArrayList<>();
        for (Object item : activity.collectAdapter.mItems) keys.add(((Collect) item).getSite().getKey());
        assertEquals("all", keys.get(0));
        assertTrue(keys.containsAll(List.of("a", "b")));
        ArrayAdapterX all = (ArrayAdapterX) activity.binding.viewPager.getAdapter().instantiateItem(activity.binding.viewPager, 0);
        // 6 + 4 = 10 cards in rows of five make two full rows on the All page.
        assertEquals(2, all.resultAdapter.size());
        assertEquals(5, ((ListRow) all.resultAdapter.items.get(0)).getAdapter().size());
        assertEquals(5, ((ListRow) all.resultAdapter.items.get(1)).getAdapter().size());
        // The first tab label reads All.
        assertEquals("All", ((TextView) ((ViewGroup) activity.findViewById(R.id.recycler)).getChildAt(0)).getText().toString());

        ViewGroup grid = (ViewGroup) all.binding.target;
        // f1 carries the folder tag and opens VodActivity; a1 opens VideoActivity.
        click(grid, "f1");
        assertEquals(VodActivity.class.getName(), next(activity));
        click(grid, "a1");
        assertEquals(VideoActivity.class.getName(), next(activity));
        // Asking the All page to search with "2" leaves its page listener not loading.
        all.search("2");
        assertFalse(all.pageListener.loading);

        ((ViewGroup) activity.findViewById(R.id.recycler)).getChildAt(keys.indexOf("a")).performClick();
        // Site a's own page holds its six items as rows of 5 and 1.
        ArrayAdapterX page = (ArrayAdapterX) activity.binding.viewPager.getAdapter().instantiateItem(activity.binding.viewPager, keys.indexOf("a"));
        ViewGroup rows = (ViewGroup) page.binding.target;
        // Idling lets the rows lay out before focus is requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View first = ((ViewGroup) rows.getChildAt(0)).getChildAt(0);
        first.requestFocus();
        assertFalse(page.pageListener.loading);
        // Moving focus down to the last row starts loading page 2.
        first.focusSearch(View.FOCUS_DOWN).requestFocus();
        assertTrue(page.pageListener.loading);
        waitFor(() -> !page.pageListener.loading);
        assertTrue(asked.contains("/a?wd=kw&pg=2"));
        // Page 2's five items first top up row 1 from 1 to 5 cards (a7 to a10), then a11 starts a
        // third row, so three rows, with focus still on row 1.
        assertEquals(3, page.resultAdapter.size());
        assertEquals(5, ((ListRow) page.resultAdapter.items.get(1)).getAdapter().size());
        assertEquals(1, rows.indexOfChild(rows.getFocusedChild()));
    }

    @Test
    public void folderLoadsListPagesWhileUnderFiveRows() throws Exception {
        // A single site; folder pages 1 to 3 give two items each.
        config(site("a", ""));
        for (int i = 1; i < 4; i++) answers.put("/a?ac=detail&t=f1&pg=" + i, vods("v" + i, "w" + i));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Vod folder = new Vod();
        folder.vodId = "f1";
        folder.vodName = "F";
        // start only sends an intent from the plain activity; that intent is then used to build
        // the screen.
        VodActivity.start(home, "a", Result.folder(folder));
        VodActivity activity = Robolectric.buildActivity(VodActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Content, then its root, then the first child of that, is the grid.
        ViewGroup grid = (ViewGroup) ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0);
        // Here each item takes one row: 2 after page 1, then 4 after page 2, still under five, so
        // page 3 loads; 6 stops the loading.
        waitFor(() -> grid.getChildCount() == 6);
        // The sleep and idle give a fourth request time to appear, so the exact list below shows
        // none was made.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("/a?ac=detail&t=f1&pg=1", "/a?ac=detail&t=f1&pg=2", "/a?ac=detail&t=f1&pg=3"), asked);
        assertEquals("v1", ((TextView) grid.getChildAt(0)).getText());
    }

    @Test
    public void categoryFolderOpensInPlaceAndBackRestoresItsRow() throws Exception {
        // One category, Movie; its page 1 has five videos plus the folder f1, which makes rows of
        // 5 and 1.
        answers.put("/config", json("{'sites':[" + site("a", ",'categories':['Movie']") + "]}"));
        answers.put("/a", json("{'class':[{'type_id':'1','type_name':'Movie'}]}"));
        answers.put("/a?ac=detail&t=1&pg=1", vods("v1", "v2", "v3", "v4", "v5", "f1"));
        answers.put("/a?ac=detail&t=f1&pg=1", vods("w1"));
        Prefs.save(url("/config"), "url");
        HomeActivity home = home();
        waitFor(() -> home.result != null);
        ((ViewGroup) home.findViewById(R.id.type)).getChildAt(1).performClick();
        // instantiateItem returns the holder of the page for tab 1.
        GridRowHolder holder = (GridRowHolder) home.pagerAdapter.instantiateItem(home.findViewById(R.id.pager), 1);
        waitFor(() -> holder.grid.getChildCount() == 2);
        // The only card on row 1 is the folder f1.
        View folder = ((ViewGroup) holder.grid.getChildAt(1)).getChildAt(0);
        folder.requestFocus();
        folder.performClick();
        // The folder replaces the grid with its one item and starts no activity.
        waitFor(() -> asked.contains("/a?ac=detail&t=f1&pg=1") && holder.grid.getChildCount() == 1);
        assertNull(shadowOf(home).getNextStartedActivity());
        // Back brings back the category rows, refocuses the folder's row, empties pages and leaves
        // the screen open.
        home.onBackPressed();
        waitFor(() -> holder.grid.getChildCount() == 2 && focused(holder.grid) == 1);
        assertTrue(holder.pages.isEmpty());
        assertFalse(home.isFinishing());
    }

    @Test
    public void lastPageStyleWinsAndSavedPositionRestoredOnce() {
        config(site("a", ""));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GridRowHolder holder = new GridRowHolder(activity, "a", "1", false);
        // The grid is attached to the window through its parent so focus requests take effect.
        activity.setContentView((View) holder.grid.getParent());
        View header = new View(App.instance);
        holder.grid.setHeader(header);
        // A stacked page for f carrying Style.list(), and a current page for f with no style and
        // position 1.
        holder.pages.add(new Page("f", Style.list(), 0));
        holder.page = new Page("f", null, 1);
        Result result = App.instance.gson.fromJson(vods("v1", "v2"), Result.class);
        // Two vods arrive: the rows hold Vod items directly, the header hides and position 1 gets
        // focus.
        new ResourceWeakReference(0, holder).onChanged(result);
        assertTrue(holder.rowAdapter.items.get(0) instanceof Vod);
        assertEquals(View.GONE, header.getVisibility());
        assertTrue(holder.grid.getChildAt(1).isFocused());
        // Delivering the same result again still leaves child 1 focused.
        new ResourceWeakReference(0, holder).onChanged(result);
        assertTrue(holder.grid.getChildAt(1).isFocused());
    }
}
