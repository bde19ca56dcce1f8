// Stand-in for androidx.leanback: a vertical list that keeps its row spacing and scrolls to a selected row.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalGridView extends RecyclerView {
    public int spacing;

    public VerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVerticalSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setSelectedPosition(int position) {
        scrollToPosition(position);
    }
}
