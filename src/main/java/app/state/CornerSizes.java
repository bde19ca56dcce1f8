/*
 * Holds one final loader for each of the four corners, each set once in the constructor, plus a
 * shared constant target built with a zero value.
 */
package app.state;

import corner.ChainedLoader;
import corner.AbstractChainTarget;

public final class CornerSizes {
    public final ChainedLoader bottomLeft;
    public final ChainedLoader bottomRight;
    public final ChainedLoader topLeft;
    public final ChainedLoader topRight;
    /**
     * Static, so every use of ZERO refers to the same instance, constructed with 0.0f.
     */
    public static final AbstractChainTarget ZERO = new AbstractChainTarget(0.0f);

    // The argument order differs from the field order.
    public CornerSizes(ChainedLoader bottomLeft, ChainedLoader topRight,
            ChainedLoader bottomRight, ChainedLoader topLeft) {
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        this.topLeft = topLeft;
        this.topRight = topRight;
    }
}
