package widget;

import app.holder.ChainedLoader;

import download.DownloadCallback;

/**
 * Kind 20 hands the message of a failed download to the callback of its loader.
 */
public final class FailureTask implements Runnable {
    public final Object target;
    public final Exception error;
    public final int kind;

    public FailureTask(Object target, Exception error, int kind) {
        this.target = target;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((DownloadCallback) ((ChainedLoader) target).extra).error(error.getMessage());
    }
}
