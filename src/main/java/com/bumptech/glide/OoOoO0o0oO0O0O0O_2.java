package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.OoOoO0O0o0oOoO0O_2;

/**
 * Manages the image requests of one lifecycle.
 */
public class OoOoO0o0oO0O0O0O_2 {
    public final oOo0oOo0Oo0oO0Oo_2 glide;
    public final OoOoO0O0o0oOoO0O_2 lifecycle;
    public final com.bumptech.glide.manager.OoOoO0o0oO0O0O0O_2 treeNode;
    public final Context context;

    public OoOoO0o0oO0O0O0O_2(oOo0oOo0Oo0oO0Oo_2 glide, OoOoO0O0o0oOoO0O_2 lifecycle,
            com.bumptech.glide.manager.OoOoO0o0oO0O0O0O_2 treeNode, Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.context = context;
    }
}
