/*
 * A focusable view holding one float: setValue stores it, requests a redraw and then calls the
 * listeners synchronously, always with fromUser false.
 */
package slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The slider base: it keeps its value and tells every change listener of each new value.
 */
public class SliderView extends View {
    public final List<OnChangeListener> changeListeners = new ArrayList<>();
    private float value;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
        // This runs after the store, so a listener that calls getValue sees the new value;
        // listeners are added straight to the public list.
        for (OnChangeListener listener : changeListeners) listener.onValueChange(this, value, false);
    }

    public interface OnChangeListener {
        void onValueChange(Object slider, float value, boolean fromUser);
    }
}
