package dropdown;

import android.view.View;

/** The end icon of a drop-down field: activated while the drop-down shows. */
public class LoadHolder {
    public final View icon;

    public LoadHolder(View icon) {
        this.icon = icon;
    }

    public void onDismiss(boolean showing) {
        icon.setActivated(showing);
    }
}
