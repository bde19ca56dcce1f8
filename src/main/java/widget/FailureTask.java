package widget;

import app.holder.ChainedLoader;

import download.DownloadCallback;

/**
 * Kind 20 hands the message of a failed download to the callback of its loader.
 */
public final class FailureTask implements Runnable {
    public final Object target;
    public final Exception error;

    public FailureTask(Object target, Exception error, int kind) {
        this.target = target;
        this.error = error;
    }

    @Override
    public final void run() {
        ((DownloadCallback) ((ChainedLoader) target).extra).error(error.getMessage());
    }
}
