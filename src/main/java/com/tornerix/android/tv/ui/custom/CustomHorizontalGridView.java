/*
 * A plain RecyclerView with only the constructor that layouts use when they inflate it.
 */
package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/** A row of items. */
public class CustomHorizontalGridView extends RecyclerView {
    public CustomHorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
