package request;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Set;

/** Permissions to ask for: normal ones through the system dialog, special ones each on its own screen. */
public final class PermissionRequest {
    public final FragmentActivity activity;
    public final Fragment fragment;
    public final Set normalPermissions;
    public final Set specialPermissions;

    public PermissionRequest(FragmentActivity activity, Fragment fragment, Set normalPermissions, Set specialPermissions) {
        this.activity = activity;
        this.fragment = fragment;
        this.normalPermissions = normalPermissions;
        this.specialPermissions = specialPermissions;
    }
}
