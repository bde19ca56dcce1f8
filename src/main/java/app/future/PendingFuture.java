package app.future;

import java.util.concurrent.CompletableFuture;

/** A result that is set later. */
public class PendingFuture extends CompletableFuture<Object> {
}
