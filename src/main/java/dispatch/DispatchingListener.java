package dispatch;

import java.io.File;

import file.FileCallback;

/** Hands the file chosen in the file chooser on to its callback. */
public final class DispatchingListener {
    public final FileCallback callback;

    public DispatchingListener(FileCallback callback) {
        this.callback = callback;
    }

    public void onResult(File file) {
        callback.onFilePicked(file);
    }
}
