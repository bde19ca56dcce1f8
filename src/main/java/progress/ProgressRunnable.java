package progress;

import app.holder.ChainedLoader;

import download.DownloadCallback;

/**
 * Kind 4 hands a download's percentage to the callback of its loader.
 */
public final class ProgressRunnable implements Runnable {
    public final int progress;
    public final Object target;

    public ProgressRunnable(int progress, int kind, Object target) {
        this.progress = progress;
        this.target = target;
    }

    @Override
    public final void run() {
        ((DownloadCallback) ((ChainedLoader) target).extra).progress(progress);
    }
}
