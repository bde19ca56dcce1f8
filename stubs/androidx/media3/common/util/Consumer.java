// Stand-in for androidx.media3: takes one value.
package androidx.media3.common.util;

public interface Consumer<T> {
    void accept(T value);
}
