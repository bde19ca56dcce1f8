package androidx.recyclerview.widget;

/** A view's start, end and bottom padding. */
public final class oOoOo0o0O0o0O0o0_2 {
    public int oOoOoOoOoOoOoO0o;
    public int oOoOoOo0oOo0o0oO;
    public int oOoOoOo0O0O0oO0o;

    public oOoOo0o0O0o0O0o0_2(int start, int end, int bottom) {
        oOoOoOoOoOoOoO0o = start;
        oOoOoOo0oOo0o0oO = end;
        oOoOoOo0O0O0oO0o = bottom;
    }

    public oOoOo0o0O0o0O0o0_2(oOoOo0o0O0o0O0o0_2 other) {
        this(other.oOoOoOoOoOoOoO0o, other.oOoOoOo0oOo0o0oO, other.oOoOoOo0O0O0oO0o);
    }
}
