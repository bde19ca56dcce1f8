package support;

import listener.ValueListener;

/** Each new slider value goes to the listener. */
public final class ValueListenerSupport {
    public static void onValueChange(ValueListener listener, Object source, float value, boolean fromUser) {
        listener.onValue(value);
    }
}
