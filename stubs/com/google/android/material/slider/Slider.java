// Stand-in for material components: the Slider view, which keeps its value and calls its change listeners.
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;

import slider.SliderView;

public class Slider extends SliderView {

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
