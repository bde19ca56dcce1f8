package ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.tornerix.android.tv.ui.custom.CustomRecyclerView;

/** A binding of a root and the list in it. */
public class ViewBindingHolder implements ViewBinding {
    public final View root;
    public final CustomRecyclerView recyclerView;

    public ViewBindingHolder(View root, CustomRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
