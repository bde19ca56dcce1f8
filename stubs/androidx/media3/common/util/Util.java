// Stand-in for androidx.media3: hands a future's outcome on to a sink.
package androidx.media3.common.util;

import app.future.FutureSink;
import app.future.PendingFuture;

public final class Util {
    public static void forwardOutcome(FutureSink sink, PendingFuture future) {
        future.whenComplete((value, error) -> {
            if (error == null) sink.complete(value);
            else sink.completeExceptionally(error);
        });
    }
}
