package app.future;

import java.util.concurrent.CompletableFuture;

/** Takes the outcome of another future. */
public class FutureSink extends CompletableFuture<Object> {
}
