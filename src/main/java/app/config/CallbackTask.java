/*
 * Runnable that calls success() on its Callback; the kind argument is not kept.
 */
package app.config;

import app.callback.Callback;

public class CallbackTask implements Runnable {
    private final Callback callback;

    public CallbackTask(Callback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.success();
    }
}
