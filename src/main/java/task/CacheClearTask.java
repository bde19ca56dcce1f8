/*
 * Empties the app's cache directory recursively when run, leaving the directory itself in place.
 */
package task;

import com.tornerix.android.tv.App;

import java.io.File;

/**
 * Kind 8 deletes everything in the app's cache directory.
 */
public final class CacheClearTask implements Runnable {
    public final int kind;

    public CacheClearTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) clear(App.instance.getCacheDir());
    }

    private static void clear(File dir) {
        File[] files = dir.listFiles();
        // A null listing, for a non-directory or on an I/O error, ends this branch.
        if (files == null) return;
        for (File file : files) {
            // Children are removed first so the directory's own delete can succeed.
            if (file.isDirectory()) clear(file);
            file.delete();
        }
    }
}
