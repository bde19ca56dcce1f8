package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

// The voice search button; it is activated (listening) only once the microphone is granted.
public class CustomMic extends ImageView {

    public CustomMic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void onResult(CustomMic mic, boolean granted) {
        mic.setActivated(granted);
    }
}
