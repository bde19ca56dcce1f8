/*
 * Receives a File through its single method, so a lambda can implement it.
 */
package file;

import java.io.File;

public interface FileCallback {
    void onFilePicked(File file);
}
