package app.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import binding.Binding;
import dialog.Dialog;
import dialog.InputDialog;

/** Base of the app's dialogs: builds the view, binds its listeners and shows it over an activity. */
public abstract class ResourceWeakReference extends InputDialog {
    // The activity the dialog is shown over.
    public Object presenterSelector;
    public Dialog dialog;
    public boolean dialogReady;

    public abstract Binding createView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public void onStart() {
        dialogReady = true;
    }

    public void bindListeners() {
    }

    public void refresh() {
        dialog.dismiss();
    }

    public void show() {
        Activity activity = (Activity) presenterSelector;
        dialog = new Dialog(activity);
        binding = createView(LayoutInflater.from(activity), null);
        dialog.setContentView(binding.getRoot());
        if (binding.text != null) {
            binding.text.setOnKeyListener(new KeyDismissListener(3, new DialogHolder(dialog)));
        }
        bindListeners();
        dialog.show();
        onStart();
    }
}
