package androidx.leanback.widget;

import java.util.List;

/** An object adapter under its short names; as its own observer it tells of inserts made into the list. */
public class oOoOoOoOoOoOoO0o_2 extends ArrayObjectAdapter {
    public final List<Object> oOoOoOo0oOo0o0oO = items;
    public final oOoOoOoOoOoOoO0o_2 oOoOoOoOoOoOoO0o = this;

    public oOoOoOoOoOoOoO0o_2(PresenterSelector presenter) {
        super(presenter);
    }

    public int oOo0oOo0Oo0oO0Oo() {
        return size();
    }

    public void oOoOo0O0Oo0o0OoO(int position, int count) {
        items.subList(position, position + count).clear();
        notifyChanged();
    }

    public void oOoOoOo0O0O0oO0o(int position, List<?> list) {
        addAll(position, list);
    }

    public void oOoOoOo0oOo0o0oO(Object item) {
        items.add(item);
        notifyChanged();
    }

    public void oOoOoOo0oOo0o0oO(int position, int count) {
        notifyChanged();
    }
}
