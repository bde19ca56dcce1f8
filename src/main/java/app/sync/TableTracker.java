package app.sync;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The registered observers, each entry an observer with its wrapper, in the order added.
 */
public final class TableTracker {
    public final Set<Map.Entry<TableObserver, ObserverWrapper>> observerMap = new LinkedHashSet<>();
}
