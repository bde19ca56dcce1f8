// Stand-in for androidx.leanback: a row holding the adapter of its items.
package androidx.leanback.widget;

public class ListRow {
    private final ArrayObjectAdapter adapter;

    public ListRow(ArrayObjectAdapter adapter) {
        this.adapter = adapter;
    }

    public final ArrayObjectAdapter getAdapter() {
        return adapter;
    }
}
