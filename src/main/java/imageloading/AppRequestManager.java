package imageloading;

import android.content.Context;

import com.bumptech.glide.OoOoO0o0oO0O0O0O_2;
import com.bumptech.glide.manager.OoOoO0O0o0oOoO0O_2;

/**
 * The app's request manager.
 */
public final class AppRequestManager extends OoOoO0o0oO0O0O0O_2 {
    public AppRequestManager(com.bumptech.glide.oOo0oOo0Oo0oO0Oo_2 glide, OoOoO0O0o0oOoO0O_2 lifecycle,
            com.bumptech.glide.manager.OoOoO0o0oO0O0O0O_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
