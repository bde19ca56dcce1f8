package ui;

import android.widget.TextView;

/** The live screen's info line. */
public final class InfoBinding {
    public final TextView text;

    public InfoBinding(TextView text) {
        this.text = text;
    }
}
