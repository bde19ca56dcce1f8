package cache;

/**
 * A pool that keeps at most maxSize instances.
 */
public final class SizedPool {
    public final int maxSize;

    public SizedPool(int maxSize) {
        this.maxSize = maxSize;
    }
}
