/*
 * Holds direct references to every view of a scrolling settings screen: the scroll view at the
 * root, a container, a title, and numbered rows, each a LinearLayout paired with value text or
 * icons where that row has them. The constructor only stores what it is given, and getRoot returns
 * the scroll view, so the binding does no lookup or inflation of its own. Whatever builds it must
 * find each view first and pass it in the declared order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class SettingBinding implements ViewBinding {
    public final NestedScrollView scrollView;
    public final LinearLayout container;
    public final TextView titleView;
    public final LinearLayout rowFirst;
    public final TextView firstValue;
    public final LinearLayout rowSecond;
    public final TextView secondValue;
    public final LinearLayout rowThird;
    public final LinearLayout rowFourth;
    public final LinearLayout rowFifth;
    public final TextView fifthValue;
    public final LinearLayout rowSixth;
    public final ImageView sixthIcon;
    public final ImageView secondIcon;
    public final TextView sixthValue;
    public final LinearLayout rowSeventh;
    public final LinearLayout rowEighth;
    public final TextView eighthValue;
    public final LinearLayout rowNinth;
    public final LinearLayout rowTenth;
    public final TextView tenthValue;
    public final LinearLayout rowEleventh;
    public final ImageView eleventhIcon;
    public final ImageView twelfthIcon;
    public final TextView twelfthValue;
    public final LinearLayout rowThirteenth;
    public final ImageView thirteenthIcon;
    public final ImageView fourteenthIcon;
    public final TextView fourteenthValue;

    /**
     * Takes 29 views by position, and many share a type, so swapping two LinearLayout, TextView or
     * ImageView arguments still compiles but binds the wrong view. No argument is checked for
     * null; a null passes straight into its field and fails only when a caller uses it.
     */
    public SettingBinding(NestedScrollView scrollView, LinearLayout container, TextView titleView, LinearLayout rowFirst, TextView firstValue, LinearLayout rowSecond, TextView secondValue, LinearLayout rowThird, LinearLayout rowFourth, LinearLayout rowFifth, TextView fifthValue, LinearLayout rowSixth, ImageView sixthIcon, ImageView secondIcon, TextView sixthValue, LinearLayout rowSeventh, LinearLayout rowEighth, TextView eighthValue, LinearLayout rowNinth, LinearLayout rowTenth, TextView tenthValue, LinearLayout rowEleventh, ImageView eleventhIcon, ImageView twelfthIcon, TextView twelfthValue, LinearLayout rowThirteenth, ImageView thirteenthIcon, ImageView fourteenthIcon, TextView fourteenthValue) {
        this.scrollView = scrollView;
        this.container = container;
        this.titleView = titleView;
        this.rowFirst = rowFirst;
        this.firstValue = firstValue;
        this.rowSecond = rowSecond;
        this.secondValue = secondValue;
        this.rowThird = rowThird;
        this.rowFourth = rowFourth;
        this.rowFifth = rowFifth;
        this.fifthValue = fifthValue;
        this.rowSixth = rowSixth;
        this.sixthIcon = sixthIcon;
        this.secondIcon = secondIcon;
        this.sixthValue = sixthValue;
        this.rowSeventh = rowSeventh;
        this.rowEighth = rowEighth;
        this.eighthValue = eighthValue;
        this.rowNinth = rowNinth;
        this.rowTenth = rowTenth;
        this.tenthValue = tenthValue;
        this.rowEleventh = rowEleventh;
        this.eleventhIcon = eleventhIcon;
        this.twelfthIcon = twelfthIcon;
        this.twelfthValue = twelfthValue;
        this.rowThirteenth = rowThirteenth;
        this.thirteenthIcon = thirteenthIcon;
        this.fourteenthIcon = fourteenthIcon;
        this.fourteenthValue = fourteenthValue;
    }

    @Override
    public View getRoot() {
        // The scroll view, not container, is the view handed back as the root, so callers attach
        // or measure the whole scrolling screen.
        return this.scrollView;
    }
}
