package app.future;

/** Completes its future with the finished work. */
public final class FutureCompleter {
    public final PendingFuture future = new PendingFuture();

    public void complete(Object item) {
        future.complete(item);
    }
}
