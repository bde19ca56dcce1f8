package app.sync;

/**
 * Receives table changes made by another instance and passes them to the tracker's observers.
 */
public final class InvalidationClient {
    public final TableTracker tracker;

    public InvalidationClient(TableTracker tracker) {
        this.tracker = tracker;
    }
}
