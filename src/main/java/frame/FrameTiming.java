package frame;

/** Frame pacing in milliseconds. */
public final class FrameTiming {
    public long minInterval;
    public long maxInterval;
    public long frameInterval;
}
