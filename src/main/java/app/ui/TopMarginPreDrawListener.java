/*
 * Waits until the host's content view has a height, then positions the bottom view below it and
 * posts a deferred follow-up. It unregisters itself on the first pass where the height is
 * positive, so the layout change happens once.
 */
package app.ui;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ListView;

import app.holder.DeferredTask;

public final class TopMarginPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FileCallbackHolder host;
    public final ViewTreeObserver observer;
    public final ViewGroup.MarginLayoutParams params;
    public ListView menu;
    public int position;

    public TopMarginPreDrawListener(FileCallbackHolder fileCallbackHolder, final ViewTreeObserver viewTreeObserver, final ViewGroup.MarginLayoutParams marginLayoutParams) {
        host = fileCallbackHolder;
        observer = viewTreeObserver;
        params = marginLayoutParams;
    }

    @Override
    public final boolean onPreDraw() {
        FileCallbackHolder host = this.host;
        // Wait until the content view has been measured
        if (host.contentView.getHeight() <= 0) {
            // Returning false cancels this frame's draw, so drawing is held back until measurement
            // produces a height.
            return false;
        }
        observer.removeOnPreDrawListener(this);
        boolean inFrameLayout = host.contentView.getParent() instanceof FrameLayout;
        ViewGroup.MarginLayoutParams layoutParams = params;
        // A FrameLayout stacks its children, so a top margin equal to the content height is needed
        // there. For example, with content 200 px high, the bottom view starts at 200.
        if (inFrameLayout) {
            layoutParams.topMargin = host.contentView.getHeight();
        }
        host.bottomView.setLayoutParams(layoutParams);
        // Posting runs the follow-up later from the bottom view's message queue, after the new
        // layout params have been set.
        host.bottomView.post(new DeferredTask(16, this));
        return true;
    }
}
