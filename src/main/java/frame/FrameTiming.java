package frame;

/** Frame pacing in milliseconds. */
public final class FrameTiming {
    public static final int MODE = 0;
    public long minInterval;
    public long maxInterval;
    public long frameInterval;
}
