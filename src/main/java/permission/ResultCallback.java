/*
 * Told whether the request succeeded, with granted and denied lists.
 */
package permission;

import java.util.ArrayList;

public interface ResultCallback {
    void onResult(boolean success, ArrayList granted, ArrayList denied);
}
