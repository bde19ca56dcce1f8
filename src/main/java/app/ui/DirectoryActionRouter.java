/*
 * Passes a navigation request to one of two shared routers, chosen by whether the host's file list
 * begins with a ".." entry.
 */
package app.ui;

import java.lang.ref.WeakReference;

import app.tasks.NavigationRequest;

public final class DirectoryActionRouter {
    /**
     * Both routers are static, so every instance of this class shares the same two.
     */
    public static final androidx.media3.common.NavigationRouter defaultAction = new androidx.media3.common.NavigationRouter(8);
    public static final androidx.media3.common.NavigationRouter parentAction = new androidx.media3.common.NavigationRouter(9);
    public final WeakReference host;

    public DirectoryActionRouter(FileCallbackHolder fileCallbackHolder) {
        host = new WeakReference(fileCallbackHolder);
    }

    /**
     * An empty file list goes to the default router. The host is read through a weak reference and
     * must still be reachable.
     */
    public final void navigate(final NavigationRequest request) {
        androidx.media3.common.NavigationRouter router;
        // A leading ".." entry means the list shows a subdirectory
        if (((FileCallbackHolder) this.host.get()).files.size() > 0 && ((FileCallbackHolder) this.host.get()).files.get(0).getName().equals("..")) {
            router = parentAction;
        } else {
            router = defaultAction;
        }
        router.route(request);
    }
}
