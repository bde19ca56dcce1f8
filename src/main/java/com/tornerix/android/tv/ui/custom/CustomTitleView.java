/*
 * A TextView with only the layout constructor; it adds no behavior of its own.
 */
package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A title text. */
public class CustomTitleView extends TextView {
    public CustomTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
