package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** A binding whose root is its one view. */
public final class TypedBinding implements ViewBinding {
    public final Object value;

    public TypedBinding(int unused, Object value) {
        this.value = value;
    }

    @Override
    public View getRoot() {
        return (View) value;
    }
}
