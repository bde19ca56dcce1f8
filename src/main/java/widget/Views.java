package widget;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class Views {
    // Rebinds the view's rows for the items.
    public static void refresh(RecyclerView view, List items) {
        view.getAdapter().notifyItemRangeChanged(0, items.size());
    }
}
