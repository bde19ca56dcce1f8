package app.profile;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {
    // Messages of this handler skip the synchronization barriers of the looper (API 28).
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
