package download;

import java.io.File;

/**
 * Receives the progress and the end of one download, always on the main thread.
 */
public interface DownloadCallback {
    void progress(int percent);

    void success(File file);

    void error(String message);
}
