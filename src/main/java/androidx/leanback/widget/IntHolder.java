/*
 * An immutable box for one int, set once at construction.
 */
package androidx.leanback.widget;

public class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
