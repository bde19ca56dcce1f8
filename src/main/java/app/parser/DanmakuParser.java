package app.parser;

import androidx.emoji2.text.DanmakuTimer;

import java.util.List;

/** Reads danmaku items, in time order; timer is the clock it brings, if any. */
public abstract class DanmakuParser {
    public DanmakuTimer timer;

    public abstract List<Item> parse();

    public static final class Item {
        public final long time;
        public final int mode;
        public final float size;
        public final int color;
        public final String text;

        public Item(long time, int mode, float size, int color, String text) {
            this.time = time;
            this.mode = mode;
            this.size = size;
            this.color = color;
            this.text = text;
        }
    }
}
