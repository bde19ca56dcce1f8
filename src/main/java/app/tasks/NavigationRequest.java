package app.tasks;

import app.ui.FileCallbackHolder;

/** A request to leave the chooser's current directory. */
public final class NavigationRequest {
    public final FileCallbackHolder holder;

    public NavigationRequest(FileCallbackHolder holder) {
        this.holder = holder;
    }
}
