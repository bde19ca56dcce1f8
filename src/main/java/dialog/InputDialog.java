package dialog;

import binding.Binding;

/**
 * A dialog with a text entry; SearchEditorActionListener kind 2 clicks its positive button on
 * "done". PassDialog is one, through app.holder.ResourceWeakReference.
 */
public abstract class InputDialog {
    public Binding binding;
}
