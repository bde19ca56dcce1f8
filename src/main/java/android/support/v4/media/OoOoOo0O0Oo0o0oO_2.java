package android.support.v4.media;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** A binding of a root and the list in it. */
public final class OoOoOo0O0Oo0o0oO_2 implements ViewBinding {
    public final View root;
    public final Object OoOo0oO0o0o0oOo0;

    public OoOoOo0O0Oo0o0oO_2(View root, Object list) {
        this.root = root;
        this.OoOo0oO0o0o0oOo0 = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
