// Stand-in for Glide: the request manager of one lifecycle.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;

public class RequestManager {
    public final Glide glide;
    public final Lifecycle lifecycle;
    public final com.bumptech.glide.manager.RequestManagerTreeNode treeNode;
    public final Context context;

    /**
     * Only stores its arguments; Glide's constructor also registers the manager with its lifecycle
     * and with Glide.
     */
    public RequestManager(Glide glide, Lifecycle lifecycle,
            com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.context = context;
    }
}
