/*
 * Finds a view by id among root's descendants through ViewUtil.
 */
package viewutil;

import android.view.View;

import util.ViewUtil;

public final class ViewFinder {
    public static View findChildView(int id, View root) {
        return ViewUtil.findChildViewById(id, root);
    }
}
