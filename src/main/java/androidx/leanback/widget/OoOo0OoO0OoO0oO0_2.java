package androidx.leanback.widget;

public class OoOo0OoO0OoO0oO0_2 {
    public final int value;

    public OoOo0OoO0OoO0oO0_2(int value) {
        this.value = value;
    }
}
