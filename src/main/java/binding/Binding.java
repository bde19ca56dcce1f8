package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The shape the dialog bindings share: the root, the edit text and the positive button. */
public class Binding implements ViewBinding {
    public View root;
    public EditText text;
    public TextView positive;

    public Binding() {
    }

    public Binding(View root, EditText text, TextView positive) {
        this.root = root;
        this.text = text;
        this.positive = positive;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
