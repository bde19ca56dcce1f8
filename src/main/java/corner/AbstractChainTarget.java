package corner;

/**
 * A corner of a fixed size.
 */
public final class AbstractChainTarget implements ChainedLoader {
    public final float size;

    public AbstractChainTarget(float size) {
        this.size = size;
    }
}
