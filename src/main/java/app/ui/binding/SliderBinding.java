/*
 * Pairs a Material Slider with the FrameLayout that holds it and returns that frame as the
 * binding's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;

public final class SliderBinding implements ViewBinding {

    public final int type;

    public final FrameLayout frame;
    public final Slider slider;

    public SliderBinding(FrameLayout frame, Slider slider, int type) {
        this.type = type;
        this.frame = frame;
        this.slider = slider;
    }

    @Override
    public View getRoot() {
        // Whatever type the caller passed, only the default branch exists, so the root is always
        // frame.
        switch (type) {
            default:
                return frame;
        }
    }
}
