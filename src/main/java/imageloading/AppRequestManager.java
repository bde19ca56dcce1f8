/*
 * A Glide RequestManager subclass that adds nothing. Its constructor passes the Glide instance,
 * lifecycle, tree node and context straight to RequestManager.
 */
package imageloading;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;

/**
 * The app's request manager.
 */
public final class AppRequestManager extends RequestManager {
    public AppRequestManager(com.bumptech.glide.Glide glide, Lifecycle lifecycle,
            com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
