/*
 * A slider change listener that is also given the new value.
 */
package listener;

import slider.SliderView;

public interface ValueListener extends SliderView.OnChangeListener {
    void onValue(float value);
}
