/*
 * A TextView adding nothing beyond the constructor that layouts call when inflating it.
 */
package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A category type label. */
public class CustomTypeView extends TextView {
    public CustomTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
