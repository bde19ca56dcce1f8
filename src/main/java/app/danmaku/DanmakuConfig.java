package app.danmaku;

/** The danmaku settings a render handler is given. */
public final class DanmakuConfig {
}
