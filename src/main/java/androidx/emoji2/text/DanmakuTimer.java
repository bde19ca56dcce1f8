package androidx.emoji2.text;

import android.os.SystemClock;

/** The play clock of the danmaku: time is the play time at the last update, counted from start. */
public final class DanmakuTimer {
    public long start = SystemClock.uptimeMillis();
    public long time;

    public void update() {
        time = SystemClock.uptimeMillis() - start;
    }
}
