/*
 * Told whether a selection was granted, with granted and denied lists.
 */
package permission;

import java.util.ArrayList;

public interface PermissionCallback {
    void onSelectionChanged(boolean granted, ArrayList grantedList, ArrayList deniedList);
}
