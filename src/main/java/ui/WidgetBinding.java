package ui;

import android.widget.TextView;

/** The live screen's channel title. */
public final class WidgetBinding {
    public final TextView title;

    public WidgetBinding(TextView title) {
        this.title = title;
    }
}
