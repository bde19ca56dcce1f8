package app.request;

import app.result.ResultCallback;

/**
 * Holds the result callback that SwitchRunnable kind 20 hands a failure's message to.
 */
public final class FailureNotifier {
    public final ResultCallback callback;

    public FailureNotifier(ResultCallback callback) {
        this.callback = callback;
    }
}
