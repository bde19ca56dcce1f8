package app.sync;

import java.util.Set;
import java.util.HashSet;

/**
 * Ties an observer to the tables it watches.
 */
public final class ObserverWrapper {
    public final TableObserver observer;
    public final String[] tableNames;

    public ObserverWrapper(TableObserver observer, String[] tableNames) {
        this.observer = observer;
        this.tableNames = tableNames;
    }

    // Table names match without regard to case; the observer hears only of its own tables, and
    // only when one of them changed.
    public final void notifyByTableNames(String[] tables) {
        Set<String> changed = new HashSet<>();
        for (String table : tables) {
            for (String own : tableNames) {
                if (own.equalsIgnoreCase(table)) changed.add(own);
            }
        }
        if (!changed.isEmpty()) observer.onInvalidated(changed);
    }
}
