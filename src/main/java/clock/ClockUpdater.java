/*
 * The constructor puts the formatter, the single Date and the views into a shared Holder. start()
 * wraps this updater in DeferredTask kind 7, keeps a Ticker over that task with a 1000 ms period
 * in the holder, and posts the first run to the main thread. start() depends on the holder the
 * constructor filled.
 */
package clock;

import android.widget.TextView;

import com.tornerix.android.tv.App;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import app.holder.DeferredTask;
import text.Ticker;
import ui.Holder;

/** Writes the time into its views every second, from one shared date. */
public final class ClockUpdater {
    public final Holder target = new Holder();

    public ClockUpdater(String pattern, TextView... views) {
        target.target = new SimpleDateFormat(pattern, Locale.getDefault());
        target.date = new Date();
        target.views = Arrays.asList(views);
    }

    public void start() {
        DeferredTask task = new DeferredTask(7, this);
        target.format = new Ticker(task, 1000);
        App.post(task);
    }
}
