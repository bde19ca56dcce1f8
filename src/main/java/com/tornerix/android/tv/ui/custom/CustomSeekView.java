package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** The seek bar of the player controls. */
public class CustomSeekView extends SeekBar {
    public CustomSeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
