/*
 * Wraps one of two player overlay layouts behind a single set of fields, and the final type field
 * records which constructor built the instance. The FrameLayout constructor sets type to 1, the
 * LinearLayout constructor sets type to 0, and getRoot switches on type to return the matching
 * root. Several fields are declared as plain View because the two layouts supply different widget
 * classes for them, so callers must check type before casting.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tornerix.android.tv.ui.custom.CustomSeekView;

public final class PlayerBinding implements ViewBinding {

    // Which layout this binding holds: 0 has a LinearLayout root, 1 a FrameLayout root.
    public final int type;

    public final View frame;
    public final LinearLayout layout;
    public final TextView nameView;
    public final TextView timeView;
    public final TextView speedView;
    public final TextView hintView;
    public final TextView subtitleView;
    public final TextView durationView;
    public final TextView titleView;
    public final View imageView;
    public final View iconView;
    public final View controlsBar;
    public final View bottomBar;
    public final View progressBar;

    /**
     * Builds the type 1 variant. Parameter names differ from field names: layoutTop goes to
     * layout, layoutCenter to controlsBar, layoutBottom to progressBar, vodControl to bottomBar,
     * videoInfo to subtitleView and endTime to durationView.
     */
    public PlayerBinding(FrameLayout frame, ImageView imageView, LinearLayout layoutTop, TextView nameView, LinearLayout layoutCenter, TextView timeView, TextView speedView, RelativeLayout layoutBottom, LinearLayout vodControl, TextView titleView, ImageView iconView, TextView hintView, TextView videoInfo, TextView endTime) {
        this.type = 1;
        this.frame = frame;
        this.imageView = imageView;
        this.layout = layoutTop;
        this.nameView = nameView;
        controlsBar = layoutCenter;
        this.timeView = timeView;
        this.speedView = speedView;
        progressBar = layoutBottom;
        bottomBar = vodControl;
        this.titleView = titleView;
        this.iconView = iconView;
        this.hintView = hintView;
        this.subtitleView = videoInfo;
        this.durationView = endTime;
    }

    @Override
    public View getRoot() {
        // Because type is final and only ever set to 0 or 1, the default branch is reached only by
        // type 1.
        switch (type) {
            case 0:
                return layout;
            case 1:
            default:
                // The cast holds because only the type 1 constructor reaches this branch, and it
                // stores a FrameLayout in frame.
                return (FrameLayout) frame;
        }
    }

    /**
     * Builds the type 0 variant, with a LinearLayout root. Here the View fields hold other
     * widgets: frame, imageView, controlsBar, progressBar and bottomBar are TextViews and iconView
     * is a CustomSeekView. A cast to FrameLayout or ImageView on this variant therefore throws
     * ClassCastException.
     */
    public PlayerBinding(LinearLayout layout, TextView nameView, TextView timeView, TextView speedView, TextView titleView, TextView hintView, TextView subtitleView, TextView durationView, TextView frame, TextView imageView, CustomSeekView iconView, TextView controlsBar, TextView progressBar, TextView bottomBar) {
        this.type = 0;
        this.layout = layout;
        this.nameView = nameView;
        this.timeView = timeView;
        this.speedView = speedView;
        this.titleView = titleView;
        this.hintView = hintView;
        this.subtitleView = subtitleView;
        this.durationView = durationView;
        this.frame = frame;
        this.imageView = imageView;
        this.iconView = iconView;
        this.controlsBar = controlsBar;
        this.progressBar = progressBar;
        this.bottomBar = bottomBar;
    }
}
