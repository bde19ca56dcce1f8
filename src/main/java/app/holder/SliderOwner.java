package app.holder;

import android.app.AlertDialog;

import com.google.android.material.slider.Slider;
import com.tornerix.android.tv.ui.activity.VideoActivity;

/** A slider dialog of the video screen: type 0 moves the play position, others set the subtitle size. */
public final class SliderOwner {
    public final VideoActivity host;
    public final VideoActivity.Binding binding;
    public final Slider slider;

    public SliderOwner(VideoActivity host, int type) {
        this.host = host;
        binding = host.binding;
        slider = new Slider(host, null);
        slider.changeListeners.add(new SliderListener(this, type));
        new AlertDialog.Builder(host).setView(slider).show();
    }
}
