/*
 * A LinearLayout with just the inflation constructor; it adds no behavior of its own.
 */
package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A control stepped up and down. */
public class CustomUpDownView extends LinearLayout {
    public CustomUpDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
