package app.render;

/** One frame: moves the timer on and counts the items due; repeats until paused. */
public final class FrameTask implements Runnable {
    public final RenderHandler handler;

    public FrameTask(RenderHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (handler.paused) return;
        handler.timer.update();
        int shown = 0;
        while (shown < handler.items.size() && handler.items.get(shown).time <= handler.timer.time) shown++;
        handler.shown = shown;
        handler.postDelayed(this, 100);
    }
}
