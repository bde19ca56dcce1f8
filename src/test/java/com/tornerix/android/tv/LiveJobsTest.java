/*
 * Opens LiveActivity from Home after Home loads a config with four live groups, one open and three
 * behind a pass, and checks the pass dialog that the Menu key opens. In these tests an entry
 * unlocks every locked group whose pass matches the trimmed text, keeps the GROUPS order and moves
 * to the first newly opened group; a wrong or blank entry opens none. Long presses on the title,
 * the info text and the video share the url, show it, or ask for the pass, and on a screen whose
 * only group is locked none of them is handled.
 */
package com.tornerix.android.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.github.catvod.utils.Prefs;
import com.tornerix.android.gc.R;
import com.tornerix.android.tv.ui.activity.HomeActivity;
import com.tornerix.android.tv.ui.activity.LiveActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest extends ServerTest {
    /**
     * Open is visible from the start; L1 and L3 share pass 123 and L2 has 999, so one entry can
     * open two groups. Only channel A has a url.
     */
    static final String GROUPS = "[{'name':'Open','channel':[{'name':'A','url':'http://a'}]},"
            + "{'name':'L1','pass':'123','channel':[{'name':'B'}]},"
            + "{'name':'L2','pass':'999','channel':[{'name':'C'}]},"
            + "{'name':'L3','pass':'123','channel':[{'name':'D'}]}]";

    LiveActivity a;

    // The groups come from the config that Home loaded; its Live entry hands them on.
    @Before
    public void startLive() throws Exception {
        answers.put("/config", json("{'lives':" + GROUPS + "}"));
        Prefs.save(url("/config"), "url");
        HomeActivity home = home();
        // Waits until Home's config load has put all four groups in the current config, since the
        // Live entry hands on what is there when it is clicked.
        waitFor(() -> com.bumptech.glide.AppConfig.current.lives.size() == 4);
        a = open(home, R.id.live, LiveActivity.class);
    }

    EditText askPass() {
        // The Menu key must be consumed and must show the pass dialog.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().findViewById(R.id.pass);
    }

    void enter(String pass) {
        EditText field = askPass();
        field.setText(pass);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        // The dialog closes after submit whether or not the pass matched; the wrong-pass test
        // relies on this.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void passwordUnlocksAllMatchingGroups() {
        assertEquals(1, a.groupAdapter.size());
        EditText field = askPass();
        Dialog d = ShadowDialog.getLatestDialog();
        // Spaces around the pass are trimmed, and IME done submits like the positive button.
        field.setText(" 123 ");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(d.isShowing());
        // 123 opens L1 and L3: 1 + 2 = 3 groups, with L3 last as in GROUPS, and only L2 left
        // locked.
        assertEquals(3, a.groupAdapter.size());
        assertEquals(3, a.binding.rv_home_row_list.getChildCount());
        assertEquals("L3", ((com.tornerix.android.tv.bean.Group) a.groupAdapter.items.get(2)).name);
        assertEquals(1, a.lockedGroups.size());
        // The screen moves to the first group opened, L1, plays its channel B, and focuses row 1.
        assertEquals("L1", a.currentGroup.name);
        assertEquals("B", a.binding.widget.title.getText().toString());
        assertEquals(1, focused(a.binding.rv_home_row_list));
        a.binding.rv_home_row_list.getChildAt(0).performClick();
        // Clicking row 0 goes back to Open and its channel A.
        assertEquals("Open A", a.currentGroup.name + " " + a.binding.widget.title.getText());
    }

    @Test
    public void wrongOrEmptyPasswordUnlocksNothing() {
        // Neither a wrong pass nor a blank one changes the group count, the locked list or the
        // current group.
        enter("000");
        enter("  ");
        assertEquals(1, a.groupAdapter.size());
        assertEquals(3, a.lockedGroups.size());
        assertEquals("Open", a.currentGroup.name);
        // 999 opens only L2 and moves to it, leaving L1 and L3 locked.
        enter("999");
        assertEquals("L2", a.currentGroup.name);
        assertEquals(2, a.lockedGroups.size());
    }

    @Test
    public void dismissKeyClosesPassDialog() {
        EditText field = askPass();
        // The field does not handle Back down or other keys; only Back up is consumed and closes
        // the dialog.
        assertFalse(field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void longPresses() {
        // Its only group comes from the "groups" extra and is locked, and none of the three long
        // presses is handled.
        LiveActivity locked = Robolectric.buildActivity(LiveActivity.class, new Intent().putExtra("groups", json("[{'name':'L','pass':'1'}]"))).setup().get();
        assertFalse(locked.binding.widget.title.performLongClick() || locked.binding.video.performLongClick() || locked.binding.info.text.performLongClick());
        // On channel A the title long press opens a share chooser whose text is A's url.
        assertTrue(a.binding.widget.title.performLongClick());
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("http://a", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // The info long press shows the name and the url on two lines.
        assertTrue(a.binding.info.text.performLongClick());
        assertEquals("A\nhttp://a", a.binding.info.text.getText().toString());
        // The video long press hides the group list and shows the pass dialog.
        assertTrue(a.binding.video.performLongClick());
        assertEquals(View.GONE, a.binding.rv_home_row_list.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // After 123 the current channel is B, which has no url in GROUPS, so the title long press
        // starts nothing.
        enter("123");
        assertFalse(a.binding.widget.title.performLongClick());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
