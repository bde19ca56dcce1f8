/*
 * A slider change listener that also receives each new value as a float.
 */
package control;

import slider.SliderView;

public interface SliderValueListener extends SliderView.OnChangeListener {
    void onValue(float value);
}
