/*
 * Holds one constant set of Android permission names built with Set.of, so the set cannot be
 * changed, and a contains check with a null name throws NullPointerException.
 */
package permission;

import java.util.Set;

public final class PermissionSets {
    // Permissions not granted through the runtime dialog.
    public static final Set<String> SPECIAL = Set.of(
            "android.permission.ACCESS_BACKGROUND_LOCATION",
            "android.permission.SYSTEM_ALERT_WINDOW",
            "android.permission.WRITE_SETTINGS",
            "android.permission.MANAGE_EXTERNAL_STORAGE",
            "android.permission.REQUEST_INSTALL_PACKAGES",
            "android.permission.POST_NOTIFICATIONS",
            "android.permission.BODY_SENSORS_BACKGROUND");
}
