package app.holder;

import android.app.AlertDialog;

import com.google.android.material.slider.Slider;
import com.tornerix.android.tv.ui.activity.VideoActivity;

/**
 * A slider dialog of the video screen: type 0 moves the play position by seconds, others set the
 * subtitle size by sp. It opens at the value in force and goes no lower than 0.
 */
public final class SliderOwner {
    public final VideoActivity host;
    public final VideoActivity.Binding binding;
    public final Slider slider;

    public SliderOwner(VideoActivity host, int type) {
        this.host = host;
        binding = host.binding;
        slider = new Slider(host, null);
        slider.setValueFrom(0);
        slider.setStepSize(type == 0 ? 1000 : 1);
        host.timer.update();
        slider.setValue(type == 0 ? host.timer.time / 1000 * 1000 : Math.round(binding.view.getTextSize() / host.getResources().getDisplayMetrics().scaledDensity));
        slider.changeListeners.add(new SliderListener(this, type));
        new AlertDialog.Builder(host).setView(slider).show();
    }
}
