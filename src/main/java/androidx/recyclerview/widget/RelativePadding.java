/*
 * A mutable set of three padding values: start, end and bottom.
 */
package androidx.recyclerview.widget;

/** A view's start, end and bottom padding. */
public final class RelativePadding {
    public int start;
    public int end;
    public int bottom;

    public RelativePadding(int start, int end, int bottom) {
        this.start = start;
        this.end = end;
        this.bottom = bottom;
    }

    /**
     * The copy has its own fields, so changing it leaves other unchanged.
     */
    public RelativePadding(RelativePadding other) {
        this(other.start, other.end, other.bottom);
    }
}
