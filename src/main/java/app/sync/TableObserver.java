package app.sync;

import java.util.Set;

public interface TableObserver {
    // The names of the watched tables that changed.
    void onInvalidated(Set<String> tables);
}
