package com.bumptech.glide.manager;

import android.content.Context;

/**
 * Makes the request manager of one lifecycle.
 */
public interface oOoOoOo0oO0oO0o0_2 {
    com.bumptech.glide.OoOoO0o0oO0O0O0O_2 OoOo0oO0o0o0oOo0(com.bumptech.glide.oOo0oOo0Oo0oO0Oo_2 glide,
            OoOoO0O0o0oOoO0O_2 lifecycle, OoOoO0o0oO0O0O0O_2 treeNode, Context context);
}
