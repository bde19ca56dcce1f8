/*
 * Wraps the views of a grid browsing screen: a cover image, header texts, a leanback
 * VerticalGridView, and footer, side and page rows, all under a FrameLayout root that getRoot
 * returns. The constructor only stores the references it receives and adds no state of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

public final class GridBinding implements ViewBinding {

    public final FrameLayout rootFrame;
    public final LinearLayout detailLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout sideLayout;
    public final LinearLayout headerLayout;
    public final TextView subtitleView;
    public final TextView posterView;
    public final TextView titleView;
    public final ImageView filterIcon;
    public final LinearLayout tagLayout;
    public final ImageView coverView;
    public final RelativeLayout pageLabel;
    public final TextView sortView;
    public final VerticalGridView gridView;
    public final TextView titleBar;
    public final TextView tagView;
    public final TextView filterView;
    public final TextView countView;
    public final TextView pageLayout;
    public final TextView rankView;
    public final TextView sideRow;
    public final TextView pageView;

    /**
     * Several fields receive a parameter with a different name, so read each field by the
     * assignment below rather than by its name. For example, the titleLayout argument becomes
     * headerLayout (there is no titleLayout field), footerLayout holds the detailLayout argument,
     * and detailLayout holds the footerLayout argument.
     */
    public GridBinding(FrameLayout rootFrame, ImageView coverView, LinearLayout titleLayout, LinearLayout detailLayout, TextView titleView, TextView subtitleView, LinearLayout tagLayout, VerticalGridView gridView, LinearLayout footerLayout, TextView countView, TextView rankView, TextView sortView, ImageView filterIcon, TextView filterView, TextView posterView, TextView titleBar, LinearLayout sideLayout, TextView sideRow, TextView pageView, TextView tagView, RelativeLayout pageLabel, TextView pageLayout) {
        this.rootFrame = rootFrame;
        this.coverView = coverView;
        this.headerLayout = titleLayout;
        this.footerLayout = detailLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        // sideLayout and tagLayout hold each other's named arguments, in the same way as the
        // footer and detail pair.
        this.sideLayout = tagLayout;
        this.gridView = gridView;
        this.detailLayout = footerLayout;
        this.countView = countView;
        this.rankView = rankView;
        this.sortView = sortView;
        this.filterIcon = filterIcon;
        this.filterView = filterView;
        this.posterView = posterView;
        this.titleBar = titleBar;
        this.tagLayout = sideLayout;
        // The TextViews rotate across three fields: tagView holds the sideRow argument, pageLayout
        // holds tagView, and sideRow holds pageLayout.
        this.tagView = sideRow;
        this.pageView = pageView;
        this.pageLayout = tagView;
        this.pageLabel = pageLabel;
        this.sideRow = pageLayout;
    }

    @Override
    public View getRoot() {
        return rootFrame;
    }
}
