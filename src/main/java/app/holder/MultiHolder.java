package app.holder;

import android.widget.TextView;

// A holder whose text is a hint shown until its permission is granted.
public final class MultiHolder {
    public final Binding binding;

    public MultiHolder(TextView textView) {
        binding = new Binding(textView);
    }

    public static final class Binding {
        public final TextView textView;

        Binding(TextView textView) {
            this.textView = textView;
        }
    }
}
