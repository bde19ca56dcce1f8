/*
 * Drives the settings screens reached from Home: backup and restore through permission-gated rows,
 * the danmu size slider dialog, the display checklist dialog, and selection results passed to a
 * mic view and a hint holder. Permission requests are answered by hand in clickRowAndAnswer, which
 * checks that each row uses its own index as the request code. Dialog counts come from
 * Robolectric's record of every dialog shown during the test.
 */
package com.tornerix.android.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.github.catvod.utils.Prefs;
import com.tornerix.android.gc.R;
import com.tornerix.android.tv.ui.activity.SettingActivity;
import com.tornerix.android.tv.ui.activity.SettingCustomActivity;
import com.tornerix.android.tv.ui.activity.SettingDanmuActivity;
import com.tornerix.android.tv.ui.custom.CustomMic;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.holder.MultiHolder;
import app.ui.FileCallbackHolder;
import dispatch.ResourceWeakReference;
import setting.Setting;
import slider.SliderView;

@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest extends ServerTest {
    // Home opens Settings; its rows 3 and 4 open the custom and danmu screens.
    static <T extends Activity> T start(Class<T> type) {
        SettingActivity settings = open(home(), R.id.setting, SettingActivity.class);
        // Any other type opens through row 4.
        return type == SettingActivity.class ? type.cast(settings) : open(settings, row(settings, type == SettingCustomActivity.class ? 3 : 4), type);
    }

    /** Clicks row i, then answers the permission request it makes as the system would (0 grants all). */
    static void clickRowAndAnswer(Activity a, int row, int result) {
        row(a, row).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(row, request.requestCode);
        // 0 is PERMISSION_GRANTED and -1 PERMISSION_DENIED; the same answer goes to every
        // permission in the request.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        // Grants on the shadow application as well, so later permission checks agree with the
        // answer.
        if (result == 0) shadowOf(a.getApplication()).grantPermissions(request.requestedPermissions);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        ShadowLooper.idleMainLooper();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static int dialogs() {
        return ShadowDialog.getShownDialogs().size();
    }

    // Backup (row 0) runs whatever the answer; "Pick file" (row 1) opens the chooser only when granted,
    // and the backup picked there restores the settings, shows the notice and closes the screen 3 s later.
    @Test
    public void backupThenPickedFileRestoresAndCloses() throws Exception {
        SettingActivity a = start(SettingActivity.class);
        // Values to back up; k and "other" change after the backup to test the restore.
        Prefs.save("v", "k");
        Prefs.save(3, "episode");
        Setting.putDanmuSize(1.5f);
        // The backup runs even with the permission denied.
        clickRowAndAnswer(a, 0, -1);
        File f = new File(a.getExternalFilesDir(null), "backup.json");
        // Waits up to about 2 s for the backup file to appear with content.
        for (int i = 0; i < 100 && (!f.exists() || f.length() == 0); i++) Thread.sleep(20);
        // The chooser lists the copy at the storage root.
        Files.copy(f.toPath(), new File(Environment.getExternalStorageDirectory(), "backup.json").toPath());
        Prefs.save("w", "k");
        Prefs.save(true, "other");
        assertEquals(0, dialogs());
        // With the permission denied, the pick row shows no chooser.
        clickRowAndAnswer(a, 1, -1);
        assertEquals(0, dialogs());
        clickRowAndAnswer(a, 1, 0);
        ListView list = (ListView) ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(0);
        FileCallbackHolder holder = (FileCallbackHolder) list.getOnItemClickListener();
        // holder.files lists the chooser's files in row order, so the copied backup's index there
        // is its row.
        list.performItemClick(null, holder.files.indexOf(new File(Environment.getExternalStorageDirectory(), "backup.json")), 0);
        idle(0);
        // k is back to v, episode to 3 and size to 1.5, and "other", added after the backup, is
        // gone, so the restore replaces the settings instead of merging them.
        assertEquals("v 3 1.5 false", Prefs.load("k") + " " + Prefs.get().getInt("episode", 0) + " " + Setting.getDanmuSize() + " " + Prefs.get().contains("other"));
        assertEquals(a.getString(R.string.notice_reset), ShadowToast.getTextOfLatestToast());
        // The screen is still open at 2.9 s and finishing at 3.0 s.
        idle(2900);
        assertFalse(a.isFinishing());
        idle(100);
        assertTrue(a.isFinishing());
    }

    @Test
    public void danmuSizeDialog() {
        // Set before the screen opens, so its label and slider start from 1.5.
        Setting.putDanmuSize(1.5f);
        SettingDanmuActivity a = start(SettingDanmuActivity.class);
        ((View) a.sizeText.getParent()).performClick();
        // The dialog opened by clicking the size row, which is the parent of sizeText.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        SliderView s = d.findViewById(R.id.slider);
        assertEquals(1.5f, s.getValue(), 0.001);
        // One left press lowers the size by 0.1, from 1.5 to 1.4, saving it and relabelling the
        // row at once.
        s.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(1.4f, Setting.getDanmuSize(), 0.001);
        assertEquals(a.getString(R.string.setting_danmu_size, 1.4f), a.sizeText.getText().toString());
        // Enter closes the dialog.
        s.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertFalse(d.isShowing());
    }

    @Test
    public void displayDialogFromFirstRow() {
        SettingCustomActivity a = start(SettingCustomActivity.class);
        row(a, 0).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The width is 40% of the screen width, truncated to an int.
        assertEquals((int) (a.getResources().getDisplayMetrics().widthPixels * 0.4f), d.getWindow().getAttributes().width);
        ViewGroup list = d.findViewById(R.id.recycler);
        // Four entries, with the focus inside the list.
        assertEquals(4, list.getChildCount());
        assertTrue(list.hasFocus());
        boolean before = Setting.isDisplay(2);
        ((CheckBox) list.getChildAt(2)).performClick();
        // Clicking entry 2 flips Setting.isDisplay(2).
        assertEquals(!before, Setting.isDisplay(2));
    }

    @Test
    public void settingRowAndSelectionResults() {
        SettingCustomActivity a = start(SettingCustomActivity.class);
        // Row 1 shows nothing when denied and one dialog when granted.
        clickRowAndAnswer(a, 1, -1);
        assertEquals(0, dialogs());
        clickRowAndAnswer(a, 1, 0);
        assertEquals(1, dialogs());
        CustomMic mic = new CustomMic(a, null);
        // A selection of true activates the mic.
        new ResourceWeakReference(15, mic).onSelectionChanged(true, new ArrayList<>(), new ArrayList<>());
        assertTrue(mic.isActivated());
        MultiHolder hint = new MultiHolder(new TextView(a));
        // The hint hides on true and shows again on false.
        new ResourceWeakReference(3, hint).onSelectionChanged(true, new ArrayList<>(), new ArrayList<>());
        assertEquals(View.GONE, hint.binding.textView.getVisibility());
        new ResourceWeakReference(3, hint).onSelectionChanged(false, new ArrayList<>(), new ArrayList<>());
        assertEquals(View.VISIBLE, hint.binding.textView.getVisibility());
    }
}
