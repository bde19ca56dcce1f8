/*
 * Handles a permission result by reloading the host's files when read access to external storage
 * appears in the list.
 */
package app.ui;

public final class StoragePermissionHandler {
    public final FileCallbackHolder host;

    public StoragePermissionHandler(FileCallbackHolder fileCallbackHolder) {
        host = fileCallbackHolder;
    }

    public final void onStoragePermissionResult(String[] permissions) {
        boolean granted = false;
        // Only the presence of the read-storage name counts, and an empty array leaves granted
        // false so the method returns early.
        for (final String permission : permissions) {
            if (permission.equals("android.permission.READ_EXTERNAL_STORAGE")) {
                granted = true;
                break;
            }
        }
        if (!granted) {
            return;
        }
        FileCallbackHolder host = this.host;
        host.getClass();
        if (granted) {
            // Files are loaded only when nothing is pending, but refresh runs whenever access is
            // granted.
            if (host.pending.isEmpty()) {
                host.loadFiles();
            }
            host.refresh();
        }
    }
}
