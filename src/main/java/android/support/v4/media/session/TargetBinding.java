/*
 * Wraps any object as a binding; inflate builds a CustomVerticalGridView and makes it both the
 * target and the root, while get hands every model creation to CommonHelper.DEFAULT.
 */
package android.support.v4.media.session;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import app.utils.CommonHelper;
import binding.Binding;
import bindings.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.tornerix.android.tv.ui.custom.CustomVerticalGridView;

/**
 * A holder in several roles: a grid's binding (target the grid), the password dialog's binding,
 * a dialog to dismiss, a fragment's ViewModel provider.
 */
public class TargetBinding extends Binding implements ViewBinding {
    public Object target;

    public TargetBinding(Object target) {
        this.target = target;
    }

    /**
     * kind and flags are not stored; only the root, text and positive views reach the Binding
     * base.
     */
    public TargetBinding(LinearLayout root, TextInputEditText text, TextView positive, int kind, int flags) {
        super(root, text, positive);
    }

    public static TargetBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // The grid gets no attribute set, and container is neither used to size it nor attached
        // to.
        CustomVerticalGridView grid = new CustomVerticalGridView(inflater.getContext(), null);
        TargetBinding binding = new TargetBinding(grid);
        binding.root = grid;
        return binding;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        // Every model class goes to the same shared factory, so this instance's target plays no
        // part.
        return CommonHelper.DEFAULT.create(modelClass);
    }
}
