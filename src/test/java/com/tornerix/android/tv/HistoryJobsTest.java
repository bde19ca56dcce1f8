/*
 * Robolectric tests for the history screen, cache clearing and database migration, each run
 * against a fresh AppDatabase. Rows are written straight into the History table with the SQLite
 * API, then the screen is opened from home and the main looper idled so the list is loaded.
 * Migration tests first build an older 'tv' database by hand and then let AppDatabase open and
 * upgrade it.
 */
package com.tornerix.android.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornerix.android.gc.R;
import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.bean.Keep;
import com.tornerix.android.tv.db.AppDatabase;
import com.tornerix.android.tv.ui.activity.HistoryActivity;
import com.tornerix.android.tv.ui.activity.SettingActivity;
import com.tornerix.android.tv.ui.activity.VideoActivity;

import java.io.File;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HistoryJobsTest extends ServerTest {
    /**
     * Dropping the singleton before and after each test makes AppDatabase open the database anew,
     * so no cached instance carries over between tests.
     */
    @Before
    @After
    public void reset() {
        AppDatabase.instance = null;
    }

    /**
     * Each key becomes a row keyed 's', the separator, then the key, named in upper case: 'b'
     * gives name 'B'.
     */
    static void put(SQLiteDatabase db, String... keys) {
        for (String key : keys) {
            ContentValues v = new ContentValues();
            v.put("key", "s" + History.SEPARATOR + key);
            v.put("name", key.toUpperCase());
            db.insert("History", null, v);
        }
    }

    /**
     * Rows go in before the screen opens so the first load shows them.
     */
    static HistoryActivity start(String... keys) {
        put(AppDatabase.getInstance().getOpenHelper().getWritableDatabase(), keys);
        HistoryActivity a = open(home(), R.id.history, HistoryActivity.class);
        ShadowLooper.idleMainLooper();
        return a;
    }

    /**
     * Confirms the latest dialog and idles so the deletion and list refresh finish.
     */
    static AlertDialog confirm() {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return d;
    }

    @Test
    public void deleteButtonThreeStates() {
        HistoryActivity a = start("a", "b");
        assertEquals(View.VISIBLE, a.binding.delete.getVisibility());
        // The first press only enters edit mode and shows no dialog.
        a.binding.delete.performClick();
        assertTrue(a.adapter.isEditMode());
        assertNull(ShadowDialog.getLatestDialog());
        // The second press, made in edit mode, asks to delete everything.
        a.binding.delete.performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete all history?", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        confirm();
        assertEquals(0, a.adapter.getItemCount());
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.recycler)).getChildCount());
        assertFalse(a.adapter.isEditMode());
        assertTrue(History.get().isEmpty());
        // With no rows left, a press hides the button and does not enter edit mode.
        a.binding.delete.performClick();
        assertEquals(View.GONE, a.binding.delete.getVisibility());
        assertFalse(a.adapter.isEditMode());
    }

    @Test
    public void iconFollowsItemsAndRefocuses() {
        assertEquals(View.GONE, start().binding.delete.getVisibility());
        HistoryActivity a = start("a");
        a.binding.delete.performClick();
        a.binding.delete.performClick();
        // Focusability is removed here to show that the confirmation restores it.
        a.binding.delete.setFocusable(false);
        confirm();
        assertTrue(a.binding.delete.isFocusable());
        assertEquals(View.VISIBLE, a.binding.delete.getVisibility());
    }

    @Test
    public void deleteOneRow() {
        HistoryActivity a = start("a", "b", "c");
        ViewGroup list = a.findViewById(R.id.recycler);
        // Outside edit mode a row click opens the video screen with no dialog; rows appear in
        // reverse insertion order, so row 1 is 'b'.
        list.getChildAt(1).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // The stored key is split at the separator into key 's' and id 'b'.
        assertEquals("s b B", video.getStringExtra("key") + " " + video.getStringExtra("id") + " " + video.getStringExtra("name"));
        a.binding.delete.performClick();
        // In edit mode the same click asks for confirmation and deletes only that row.
        list.getChildAt(1).performClick();
        confirm();
        assertEquals(2, list.getChildCount());
        assertEquals("C", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("A", ((TextView) list.getChildAt(1)).getText().toString());
        assertEquals(2, History.get().size());
        assertEquals("C", History.get().get(0).name);
        list.getChildAt(0).performClick();
        confirm();
        list.getChildAt(0).performClick();
        confirm();
        assertTrue(History.get().isEmpty());
        assertEquals(View.GONE, a.binding.delete.getVisibility());
    }

    @Test
    public void clearCacheOnWorker() throws Exception {
        File f = new File(App.instance.getCacheDir(), "d/x");
        f.getParentFile().mkdirs();
        assertTrue(f.createNewFile());
        SettingActivity a = open(home(), R.id.setting, SettingActivity.class);
        row(a, 2).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Clearing runs on a worker, so the cache directory is polled for up to 100 × 20 ms = 2 s
        // before the final check.
        for (int i = 0; i < 100 && App.instance.getCacheDir().list().length > 0; i++) Thread.sleep(20);
        assertEquals(0, App.instance.getCacheDir().list().length);
    }

    /**
     * Writes a 'tv' database at the given version with a bare History table holding rows 'a' and
     * 'b', then closes it so AppDatabase can open the file itself.
     */
    static void old(int version) {
        SQLiteOpenHelper old = new SQLiteOpenHelper(App.instance, "tv", null, version) {
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE History (key TEXT PRIMARY KEY NOT NULL, name TEXT)");
                put(db, "a", "b");
            }

            public void onUpgrade(SQLiteDatabase db, int from, int to) {
            }
        };
        old.getWritableDatabase();
        old.close();
    }

    @Test
    public void migrationChainKeepsRows() {
        old(11);
        // Version 11 is upgraded to 30 with both rows kept.
        assertEquals(2, History.get().size());
        SQLiteDatabase db = AppDatabase.getInstance().getOpenHelper().getWritableDatabase();
        assertSame(AppDatabase.getInstance(), AppDatabase.getInstance());
        assertEquals(30, db.getVersion());
        Keep k = new Keep();
        k.key = "k";
        // The Keep table exists after the upgrade and accepts a synced row.
        Keep.sync(Collections.singletonList(k), Collections.emptyList());
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "Keep"));
    }

    @Test
    public void versionWithoutPathIsRecreated() {
        old(5);
        // From version 5 the rows are gone and the schema is rebuilt at version 30.
        assertTrue(History.get().isEmpty());
        assertEquals(30, AppDatabase.getInstance().getOpenHelper().getReadableDatabase().getVersion());
    }
}
