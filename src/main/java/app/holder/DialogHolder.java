package app.holder;

/** Holds the dialog a KeyDismissListener closes. */
public final class DialogHolder {
    public final Object target;

    public DialogHolder(Object target) {
        this.target = target;
    }
}
