package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The loading spinner: state 1 (content) hides it, other states show it. */
public class ProgressLayout extends ProgressBar {
    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showProgress(int state) {
        setVisibility(state == 1 ? GONE : VISIBLE);
    }
}
