/*
 * A text-entry dialog. createView inflates dialog_edit and wraps its text field and positive
 * button in a Binding, and bindListeners wires the button, the editor action and the key handling.
 * The kind chosen at construction selects the listener variants: 1 by default, 3 from FormDialog
 * and 4 from TextDialog. bindListeners reads the inherited binding and dialog fields, so both must
 * be set before it runs.
 */
package dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.function.Consumer;

import app.holder.KeyDismissListener;
import app.holder.ResourceWeakReference;
import app.tv.handlers.SearchEditorActionListener;
import binding.Binding;
import com.tornerix.android.gc.R;

/** Asks for a text; the positive button, or "done" on the keyboard, hands it to the callback. */
public class EditDialog extends ResourceWeakReference {
    private final Consumer<String> callback;
    // The SearchEditorActionListener kind: 1 edit, 3 form, 4 text.
    private final int kind;

    public EditDialog(Activity activity, Consumer<String> callback) {
        this(activity, callback, 1);
    }

    /**
     * Package-private, so only this package's subclasses can pick a kind other than 1. The
     * activity is stored in the inherited presenterSelector field.
     */
    EditDialog(Activity activity, Consumer<String> callback, int kind) {
        this.presenterSelector = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Binding createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_edit, viewGroup, false);
        return new Binding(view, view.findViewById(R.id.text), view.findViewById(R.id.positive));
    }

    @Override
    public void bindListeners() {
        // The text is read when the button is clicked, not when the dialog is built. It goes to
        // the callback before refresh runs.
        binding.positive.setOnClickListener(v -> {
            callback.accept(binding.text.getText().toString());
            refresh();
        });
        // The editor action listener gets both the kind and this dialog.
        binding.text.setOnEditorActionListener(new SearchEditorActionListener(kind, this));
        // Kinds 1, 3, 4 close on a dismiss key through KeyDismissListener kinds 0, 1, 2.
        binding.text.setOnKeyListener(new KeyDismissListener(kind == 1 ? 0 : kind - 2, new android.support.v4.media.session.TargetBinding(dialog)));
    }
}
