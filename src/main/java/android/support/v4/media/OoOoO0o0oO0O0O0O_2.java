package android.support.v4.media;

public final class OoOoO0o0oO0O0O0O_2 {
    public Object oOoOoOo0O0O0oO0o;
}
