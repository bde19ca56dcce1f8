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
 * A holder in several roles: a grid's binding (OoOoOo0O0o0oO0o0 the grid), the password dialog's
 * (OoOoOo0O0o0oO0o0 the button, oOoO0o0oOo0oO0Oo the text), a dialog to dismiss, a fragment's ViewModel provider.
 */
public class oOoO0OoO0oOo0oOo_2 extends Binding implements ViewBinding {
    public Object OoOoOo0O0o0oO0o0;
    public Object oOoO0o0oOo0oO0Oo;

    public oOoO0OoO0oOo0oOo_2(Object target) {
        this.OoOoOo0O0o0oO0o0 = target;
    }

    public oOoO0OoO0oOo0oOo_2(LinearLayout root, TextInputEditText text, TextView positive, int kind, int flags) {
        super(root, text, positive);
        this.OoOoOo0O0o0oO0o0 = positive;
        this.oOoO0o0oOo0oO0Oo = text;
    }

    public static oOoO0OoO0oOo0oOo_2 oOoOo0o0OoO0Oo0o(LayoutInflater inflater, ViewGroup container) {
        CustomVerticalGridView grid = new CustomVerticalGridView(inflater.getContext(), null);
        oOoO0OoO0oOo0oOo_2 binding = new oOoO0OoO0oOo0oOo_2(grid);
        binding.root = grid;
        return binding;
    }

    public <T extends ViewModel> T oOoO0OoO0oOo0oOo(Class<T> modelClass) {
        return CommonHelper.DEFAULT.oOoOoOo0oOo0o0oO(modelClass);
    }
}
