package search;

import app.callback.NullaryCallback;

/**
 * Holds the result of one live search: the search runs on the first invoke, later calls return
 * the kept result.
 */
public final class LiveSearchHolder implements NullaryCallback {
    public final NullaryCallback search;
    public Object result;
    public boolean done;

    public LiveSearchHolder(NullaryCallback search) {
        this.search = search;
    }

    @Override
    public final Object invoke() {
        if (!done) {
            result = search.invoke();
            done = true;
        }
        return result;
    }
}
