// Stand-in for material components: the Slider view, which keeps its value and calls its change
// listeners; left and right move it by its step (1, none being set), never below valueFrom.
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import slider.SliderView;

public class Slider extends SliderView {
    private float valueFrom = -Float.MAX_VALUE;
    private float stepSize;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValueFrom(float valueFrom) {
        this.valueFrom = valueFrom;
    }

    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) return super.onKeyDown(keyCode, event);
        float step = stepSize > 0 ? stepSize : 1;
        setValue(Math.max(valueFrom, getValue() + (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -step : step)));
        return true;
    }
}
