// Stand-in for material components: the Slider view, which keeps its value and calls its change
// listeners; left and right move it by its step (1, none being set).
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import slider.SliderView;

public class Slider extends SliderView {

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) return super.onKeyDown(keyCode, event);
        setValue(getValue() + (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1));
        return true;
    }
}
