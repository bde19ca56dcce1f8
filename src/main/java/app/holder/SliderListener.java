/*
 * Forwards slider value events to its owner, with type picking the effect. Type 0 moves the host
 * to the value as an int position, and any other type sets the bound view's text size in sp.
 */
package app.holder;

import android.util.TypedValue;

import listener.ValueListener;
import support.ValueListenerSupport;

public final class SliderListener implements ValueListener {
    public final int type;
    public final SliderOwner owner;

    public SliderListener(SliderOwner sliderOwner, int type) {
        this.type = type;
        this.owner = sliderOwner;
    }

    @Override
    public final void onValue(float value) {
        switch (this.type) {
            case 0:
                // The cast truncates toward zero, so 3.7 becomes position 3.
                this.owner.host.setPosition((int) value);
                break;
            default:
                this.owner.binding.view.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, value);
                break;
        }
    }

    @Override
    public final void onValueChange(Object source, float value, boolean fromUser) {
        switch (this.type) {
            case 0:
                ValueListenerSupport.onValueChange(this, source, value, fromUser);
                return;
            default:
                ValueListenerSupport.onValueChange(this, source, value, fromUser);
                return;
        }
    }
}
