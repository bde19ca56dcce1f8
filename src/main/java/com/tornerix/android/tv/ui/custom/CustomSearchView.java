/*
 * An EditText with only the inflation constructor and no behavior of its own.
 */
package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CustomSearchView extends EditText {
    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
