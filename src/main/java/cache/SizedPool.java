package cache;

/**
 * A pool sized for maxSize instances.
 */
public final class SizedPool {
    public SizedPool(int maxSize) {
    }
}
