package app.holder;

import com.tornerix.android.tv.ui.activity.SettingDanmuActivity;

import control.SliderValueListener;
import engine.LiveSearchHolder;

/**
 * Kind 3: the danmu size slider of a ChainedLoader; each new value goes to its SettingDanmuActivity.
 */
public final class ValueChangeListener implements SliderValueListener {
    public final int kind;
    public final ChainedLoader loader;

    public ValueChangeListener(int kind, ChainedLoader loader) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public void onValue(float value) {
        ((SettingDanmuActivity) loader.payload).setDanmuSize(value);
    }

    @Override
    public void onValueChange(Object slider, float value, boolean fromUser) {
        LiveSearchHolder.acceptSlider(this, slider, value, fromUser);
    }
}
