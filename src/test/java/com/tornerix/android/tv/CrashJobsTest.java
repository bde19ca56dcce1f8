/*
 * Robolectric tests for the app's crash screen and the library's default error screen, both
 * started with an intent carrying a short stack trace. Shared helpers open the details dialog,
 * check the trace text, and press restart. The restart check expects a config naming HomeActivity,
 * so a test using it must start the screen with withConfig set.
 */
package com.tornerix.android.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.tornerix.android.gc.R;
import com.tornerix.android.tv.ui.activity.CrashActivity;
import com.tornerix.android.tv.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import config.CrashConfig;
import crash.CrashHelper;

@RunWith(RobolectricTestRunner.class)
public class CrashJobsTest {
    /**
     * Builds the crash intent: the trace is always set, the config with HomeActivity as restart
     * target only when asked.
     */
    static <T extends Activity> T start(Class<T> type, boolean withConfig) {
        Intent intent = new Intent().putExtra(CrashHelper.EXTRA_STACK_TRACE, "boom at X");
        if (withConfig) {
            CrashConfig config = new CrashConfig();
            config.restartActivityClass = HomeActivity.class;
            intent.putExtra(CrashHelper.EXTRA_CONFIG, config);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Opens the details dialog, checks that its message ends with the trace section, and returns
     * it for button checks.
     */
    static AlertDialog details(Activity a) {
        a.findViewById(R.id.details).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(((TextView) d.findViewById(android.R.id.message)).getText().toString().endsWith("Stack trace:\nboom at X"));
        return d;
    }

    /**
     * Restart must launch HomeActivity and finish the crash screen.
     */
    static void assertRestarted(Activity a) {
        a.findViewById(R.id.restart).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void appCrashScreen() {
        CrashActivity a = start(CrashActivity.class, true);
        AlertDialog d = details(a);
        assertEquals(a.getString(R.string.crash_details_close), d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The details text opens with the build version line.
        assertTrue(((TextView) d.findViewById(android.R.id.message)).getText().toString().startsWith("Build version: 2.4.0\n"));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dismissal is posted, so the looper is idled before checking.
        ShadowLooper.idleMainLooper();
        assertFalse(d.isShowing());
        assertRestarted(a);
    }

    @Test
    public void restartWithoutConfig() {
        CrashActivity a = start(CrashActivity.class, false);
        // Without a config the restart click throws, starts nothing and leaves the screen open.
        assertThrows(NullPointerException.class, () -> a.findViewById(R.id.restart).performClick());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void libraryCrashScreen() {
        DefaultErrorActivity a = start(DefaultErrorActivity.class, true);
        AlertDialog d = details(a);
        // The library screen shows the app's own dialog subclass, with its message sized from the
        // library dimension.
        assertTrue(d instanceof alert.ErrorDialog);
        assertEquals(a.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size),
                ((TextView) d.findViewById(android.R.id.message)).getTextSize(), 0.01);
        // The neutral button copies the details to the clipboard and shows a toast once the looper
        // runs.
        d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = a.getSystemService(ClipboardManager.class);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("boom at X"));
        assertEquals(a.getString(R.string.customactivityoncrash_error_activity_error_details_copied), ShadowToast.getTextOfLatestToast());
        assertRestarted(a);
    }
}
