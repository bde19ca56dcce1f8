package download;

import app.holder.ChainedLoader;

import java.io.File;

/**
 * Kind 0 runs the loader's download; kind 1 hands the written file to its callback.
 */
public final class DownloadRunnable implements Runnable {
    public final ChainedLoader loader;
    public final int kind;

    public DownloadRunnable(ChainedLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            loader.downloadFile();
        } else {
            ((DownloadCallback) loader.extra).success((File) loader.binding);
        }
    }
}
