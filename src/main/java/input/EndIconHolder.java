package input;

import android.view.View;

import app.ui.listener.ActionClickListener;

/** Custom end icon: a click runs the listener set for it. */
public final class EndIconHolder {
    public final View icon;
    public final View.OnClickListener listener;

    public EndIconHolder(View icon, View.OnClickListener listener) {
        this.icon = icon;
        this.listener = listener;
        icon.setOnClickListener(new ActionClickListener(7, this));
    }

    public void onEndIconClick() {
        listener.onClick(icon);
    }
}
