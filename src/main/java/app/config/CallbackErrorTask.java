/*
 * Runnable that hands a Throwable's message to a Callback's error method.
 */
package app.config;

import app.callback.Callback;

public class CallbackErrorTask implements Runnable {
    private final Callback callback;
    private final Throwable error;

    /**
     * kind is not stored.
     */
    public CallbackErrorTask(Callback callback, Throwable error, int kind) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        // getMessage() can be null, and that null is passed on as is.
        callback.error(error.getMessage());
    }
}
