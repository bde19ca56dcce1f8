package app.render;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.emoji2.text.DanmakuTimer;

import java.util.ArrayList;
import java.util.List;

import app.danmaku.DanmakuConfig;
import app.parser.DanmakuParser;

/** Shows the danmaku of its parser by its timer; message 5 parses them and starts the frames. */
public final class RenderHandler extends Handler {
    public DanmakuConfig config;
    public DanmakuParser parser;
    public DanmakuTimer timer = new DanmakuTimer();
    public Callback callback;
    public FrameTask frameTask;
    public boolean ready;
    public boolean paused;
    public List<DanmakuParser.Item> items = new ArrayList<>();
    // How many items are due by the timer.
    public int shown;

    public RenderHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 5) return;
        items = parser.parse();
        ready = true;
        if (callback != null) callback.prepared();
        post(frameTask);
    }

    public interface Callback {
        void prepared();
    }
}
