/*
 * Builds a view binding by hand. It holds a LinearLayout root, the CustomRecyclerView inside it
 * and an int type, all set once in the constructor, and returns the root as the binding's view.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.tornerix.android.tv.ui.custom.CustomRecyclerView;

public final class RecyclerBinding implements ViewBinding {
    public final int type;
    public final LinearLayout root;
    public final CustomRecyclerView recycler;

    public RecyclerBinding(LinearLayout root, CustomRecyclerView recycler, int type) {
        this.type = type;
        this.root = root;
        this.recycler = recycler;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
