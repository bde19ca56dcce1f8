/*
 * Holds direct references to the views of a playback controller layout so callers can reach each
 * one through a field instead of looking it up by id. The constructor takes nineteen views and
 * stores each, unchanged, in the final field of the same name; nothing is inflated, searched or
 * checked here. getRoot hands back the LinearLayout passed first, which is the view the
 * ViewBinding contract treats as the top of the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tornerix.android.tv.ui.custom.CustomHorizontalGridView;
import com.tornerix.android.tv.ui.custom.CustomSeekView;
import com.tornerix.android.tv.ui.custom.CustomUpDownView;

/**
 * Immutable once built: every field is public and final, and the class keeps no state beyond the
 * views it was given.
 */
public final class ControllerBinding implements ViewBinding {

    public final CustomUpDownView zoomControl;
    public final LinearLayout rootLayout;
    public final CustomHorizontalGridView episodeGrid;
    public final LinearLayout infoLayout;
    public final TextView timeView;
    public final TextView endView;
    public final CustomSeekView seekView;
    public final TextView clockView;
    public final TextView nextView;
    public final TextView statusView;
    public final TextView prevView;
    public final TextView speedLabel;
    public final TextView hintView;
    /**
     * Five fields, zoom, speed, quality, volume and aspect, share the CustomUpDownView type, so
     * code that handles them alike can treat them as one kind.
     */
    public final CustomUpDownView speedControl;
    public final TextView qualityLabel;
    public final CustomUpDownView qualityControl;
    public final CustomUpDownView volumeControl;
    public final CustomUpDownView aspectControl;
    public final TextView titleView;

    /**
     * The parameter order differs from the field declaration order, so callers must pass views in
     * this positional order; a view passed in the wrong slot lands in the wrong field with no
     * error, because all TextView slots share one type.
     */
    public ControllerBinding(LinearLayout rootLayout, LinearLayout infoLayout, TextView qualityLabel, CustomUpDownView qualityControl, TextView speedLabel, CustomUpDownView speedControl, TextView timeView, TextView endView, TextView clockView, CustomUpDownView volumeControl, CustomHorizontalGridView episodeGrid, TextView titleView, TextView statusView, TextView hintView, TextView prevView, CustomSeekView seekView, CustomUpDownView zoomControl, CustomUpDownView aspectControl, TextView nextView) {
        this.rootLayout = rootLayout;
        this.infoLayout = infoLayout;
        this.qualityLabel = qualityLabel;
        this.qualityControl = qualityControl;
        this.speedLabel = speedLabel;
        this.speedControl = speedControl;
        this.timeView = timeView;
        this.endView = endView;
        this.clockView = clockView;
        this.volumeControl = volumeControl;
        this.episodeGrid = episodeGrid;
        this.titleView = titleView;
        this.statusView = statusView;
        this.hintView = hintView;
        this.prevView = prevView;
        this.seekView = seekView;
        this.zoomControl = zoomControl;
        this.aspectControl = aspectControl;
        this.nextView = nextView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
