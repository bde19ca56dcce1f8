package androidx.lifecycle;

/** Observer: receives each new value of a LiveData. */
public interface OoOo0o0oOoO0oOo0_2<T> {
    void oOoO0o0oOo0oO0Oo(T value);
}
