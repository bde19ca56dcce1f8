/*
 * A VerticalGridView that keeps header views for onVisible to show, plus helpers to scroll to the
 * top and to focus the first attached child.
 */
package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;

import java.util.List;

/** A grid with header views above it, shown again when the grid is. */
public class CustomVerticalGridView extends VerticalGridView {
    public List<View> listeners;

    public CustomVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeader(View... views) {
        // Replaces any earlier headers; List.of throws on a null view.
        listeners = List.of(views);
    }

    public void onVisible() {
        if (listeners != null) for (View view : listeners) view.setVisibility(VISIBLE);
    }

    public void scrollToTop() {
        scrollToPosition(0);
    }

    public void focusFirstItem() {
        // Child 0 is the first attached view, which after scrolling may not be adapter position 0.
        if (getChildCount() > 0) getChildAt(0).requestFocus();
    }
}
