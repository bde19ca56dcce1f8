/*
 * Holds the process-wide instance, a Gson, a main-thread handler and a cached thread pool. post
 * and postDelayed queue work on the main looper, and execute hands it to a pool worker.
 */
package com.tornerix.android.tv;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tornerix.android.tv.ui.activity.HomeActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.holder.DeferredTask;
import app.tasks.SwitchRunnable;
import crash.CrashHelper;

public class App extends Application {
    public static App instance;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    // Worker threads run at background priority (DeferredTask kind 20).
    private static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> new Thread(new DeferredTask(20, runnable)));
    public final Gson gson = new Gson();
    public boolean hideHint;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because static helpers such as Prefs and WallFiles read App.instance.
        instance = this;
        CrashHelper.install(this, HomeActivity.class);
        // The start-up profile is written 5-6 s after start (kind 7).
        new SwitchRunnable(null, this, 7).run();
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Same as postDelayed; both overloads schedule on the main looper.
     */
    public static void post(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * The pool makes threads on demand and reuses idle ones, with no cap on their count.
     */
    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
