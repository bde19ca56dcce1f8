package androidx.leanback.widget;

public class oOoO0oO0oOo0o0o0_2 extends ListRow {
    public oOoO0oO0oOo0o0o0_2(ArrayObjectAdapter adapter) {
        super(adapter);
    }
}
