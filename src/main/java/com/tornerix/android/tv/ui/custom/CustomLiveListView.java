/*
 * A RecyclerView whose setSelectedPosition only scrolls the position into view; it neither selects
 * nor focuses the item there.
 */
package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The live screen's group list. */
public class CustomLiveListView extends RecyclerView {
    public CustomLiveListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedPosition(int position) {
        scrollToPosition(position);
    }
}
