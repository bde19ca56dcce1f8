package androidx.media3.common;

import app.tasks.NavigationRequest;
import app.ui.FileCallbackHolder;

/** Routes a navigation request: kind 9 opens the parent directory, the default closes the chooser. */
public final class NavigationRouter {
    public final int kind;

    public NavigationRouter(int kind) {
        this.kind = kind;
    }

    public final void route(NavigationRequest request) {
        FileCallbackHolder holder = request.holder;
        switch (kind) {
            case 9:
                holder.open(holder.file.getParentFile());
                return;
            default:
                holder.dialog.dismiss();
        }
    }
}
