/*
 * Boots the full application through HomeActivity, checks App's main-thread posting, delayed
 * posting and worker execution, then dumps the visible view tree and renders the screen to a PNG.
 * Posted tasks only run when the test idles the main looper, so the counter is checked after each
 * idle step.
 */
package com.tornerix.android.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornerix.android.tv.ui.activity.HomeActivity;

import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as a user would: App, then the launcher HomeActivity; prints the screen and writes target/home.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends ServerTest {
    @Test
    public void startsHomeAndRunsAppTasks() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(App.instance);
        // The shared Gson must turn a one-entry map into compact JSON.
        assertEquals("{\"a\":1}", App.instance.gson.toJson(java.util.Collections.singletonMap("a", 1)));
        AtomicInteger ran = new AtomicInteger();
        App.post(ran::incrementAndGet);
        App.postDelayed(ran::incrementAndGet, 100);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the undelayed post has run; the delayed one needs 100 ms more of looper time.
        assertEquals(1, ran.get());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(2, ran.get());
        CountDownLatch worker = new CountDownLatch(1);
        App.execute(worker::countDown);
        // The latch shows the worker task ran; the wait is bounded to five seconds so a stuck
        // worker fails the test.
        assertTrue(worker.await(5, TimeUnit.SECONDS));

        View root = home.getWindow().getDecorView();
        StringBuilder screen = new StringBuilder();
        describe(root, 0, screen);
        System.out.println("Home screen:\n" + screen);
        // Native graphics mode lets the decor view draw real pixels into this bitmap sized to the
        // laid-out window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(root.getWidth() > 0);
    }

    /**
     * Appends one line per visible view, indented two spaces per depth, with TextView text in
     * quotes; a view that is not VISIBLE is skipped along with its whole subtree.
     */
    private static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view instanceof TextView) out.append(" \"").append(((TextView) view).getText()).append('"');
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), depth + 1, out);
        }
    }
}
