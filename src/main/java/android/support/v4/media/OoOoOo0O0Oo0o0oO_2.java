package android.support.v4.media;

import android.view.View;

import com.tornerix.android.tv.ui.custom.CustomRecyclerView;

import ui.ViewBindingHolder;

/** The same root-and-list binding as ViewBindingHolder, with the list under the name DeferredTask kind 4 reads. */
public final class OoOoOo0O0Oo0o0oO_2 extends ViewBindingHolder {
    public final Object OoOo0oO0o0o0oOo0 = recyclerView;

    public OoOoOo0O0Oo0o0oO_2(View root, CustomRecyclerView list) {
        super(root, list);
    }
}
