package com.tornerix.android.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.holder.MultiHolder;
import app.tv.handlers.SettingDialogCallback;
import dispatch.ResourceWeakReference;
import setting.Setting;
import slider.SliderView;

@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest extends ServerTest {
    // Home opens Settings; its rows 3 and 4 open the custom and danmu screens.
    static <T extends Activity> T start(Class<T> type) {
        SettingActivity settings = open(home(), R.id.setting, SettingActivity.class);
        return type == SettingActivity.class ? type.cast(settings) : open(settings, row(settings, type == SettingCustomActivity.class ? 3 : 4), type);
    }

    /** Clicks row i, then answers the permission request it makes as the system would (0 grants all). */
    static void clickRowAndAnswer(Activity a, int row, int result) {
        row(a, row).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(row, request.requestCode);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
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

    @Test
    public void backupRunsOnWorkerWhateverTheResult() throws Exception {
        SettingActivity a = start(SettingActivity.class);
        Prefs.save("v", "k");
        clickRowAndAnswer(a, 0, -1);
        File f = new File(a.getExternalFilesDir(null), "backup.json");
        for (int i = 0; i < 100 && (!f.exists() || f.length() == 0); i++) Thread.sleep(20);
        assertTrue(new String(Files.readAllBytes(f.toPath())).contains("\"k\":\"v\""));
        assertEquals(0, dialogs());
    }

    @Test
    public void filePickerOnlyWhenGranted() {
        SettingActivity a = start(SettingActivity.class);
        clickRowAndAnswer(a, 1, -1);
        assertEquals(0, dialogs());
        clickRowAndAnswer(a, 1, 0);
        assertEquals(1, dialogs());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void resetNoticeClosesLater() {
        SettingActivity a = start(SettingActivity.class);
        new SettingDialogCallback(a, false).onReset();
        idle(4000);
        assertNull(ShadowToast.getLatestToast());
        assertFalse(a.isFinishing());
        new SettingDialogCallback(a, true).onReset();
        assertEquals(a.getString(R.string.notice_reset), ShadowToast.getTextOfLatestToast());
        idle(2900);
        assertFalse(a.isFinishing());
        idle(100);
        assertTrue(a.isFinishing());
    }

    @Test
    public void danmuSizeDialog() {
        Setting.putDanmuSize(1.5f);
        SettingDanmuActivity a = start(SettingDanmuActivity.class);
        ((View) a.sizeText.getParent()).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        SliderView s = d.findViewById(R.id.slider);
        assertEquals(1.5f, s.getValue(), 0.001);
        s.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(1.4f, Setting.getDanmuSize(), 0.001);
        assertEquals(a.getString(R.string.setting_danmu_size, 1.4f), a.sizeText.getText().toString());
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
        assertEquals((int) (a.getResources().getDisplayMetrics().widthPixels * 0.4f), d.getWindow().getAttributes().width);
        ViewGroup list = d.findViewById(R.id.recycler);
        assertEquals(4, list.getChildCount());
        assertTrue(list.hasFocus());
        boolean before = Setting.isDisplay(2);
        ((CheckBox) list.getChildAt(2)).performClick();
        assertEquals(!before, Setting.isDisplay(2));
    }

    @Test
    public void settingRowAndSelectionResults() {
        SettingCustomActivity a = start(SettingCustomActivity.class);
        clickRowAndAnswer(a, 1, -1);
        assertEquals(0, dialogs());
        clickRowAndAnswer(a, 1, 0);
        assertEquals(1, dialogs());
        CustomMic mic = new CustomMic(a, null);
        new ResourceWeakReference(15, mic).onSelectionChanged(true, new ArrayList<>(), new ArrayList<>());
        assertTrue(mic.isActivated());
        MultiHolder hint = new MultiHolder(new TextView(a));
        new ResourceWeakReference(3, hint).onSelectionChanged(true, new ArrayList<>(), new ArrayList<>());
        assertEquals(View.GONE, hint.binding.textView.getVisibility());
        new ResourceWeakReference(3, hint).onSelectionChanged(false, new ArrayList<>(), new ArrayList<>());
        assertEquals(View.VISIBLE, hint.binding.textView.getVisibility());
    }
}
