// Stand-in for androidx.leanback: keeps items and their presenter, and tells its observers of changes.
package androidx.leanback.widget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArrayObjectAdapter {
    public final PresenterSelector presenter;
    public final List<Object> items = new ArrayList<>();
    public final List<Runnable> observers = new ArrayList<>();

    public ArrayObjectAdapter(PresenterSelector presenter) {
        this.presenter = presenter;
    }

    public int size() {
        return items.size();
    }

    public void add(Object item) {
        items.add(item);
        notifyChanged();
    }

    public void removeItems(int position, int count) {
        items.subList(position, position + count).clear();
        notifyChanged();
    }

    // Items added to the list directly are told of here.
    public void notifyItemRangeInserted(int position, int count) {
        notifyChanged();
    }

    public void addAll(int position, Collection<?> list) {
        items.addAll(position, list);
        notifyChanged();
    }

    public void setItems(Collection<?> list) {
        items.clear();
        addAll(0, list);
    }

    public void notifyChanged() {
        for (Runnable observer : new ArrayList<>(observers)) observer.run();
    }
}
