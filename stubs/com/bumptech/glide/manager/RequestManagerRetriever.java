// Stand-in for Glide: the retriever's factory type for request managers.
package com.bumptech.glide.manager;

import android.content.Context;

public class RequestManagerRetriever {
    /**
     * Makes the request manager of one lifecycle.
     */
    public interface RequestManagerFactory {
        com.bumptech.glide.RequestManager build(com.bumptech.glide.Glide glide,
                Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context);
    }
}
