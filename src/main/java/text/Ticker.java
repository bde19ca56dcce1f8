package text;

import com.tornerix.android.tv.App;

/** Schedules its task once more, a period on. */
public final class Ticker {
    public final Runnable task;
    public final long period;

    public Ticker(Runnable task, long period) {
        this.task = task;
        this.period = period;
    }

    public void tick() {
        App.postDelayed(task, period);
    }
}
