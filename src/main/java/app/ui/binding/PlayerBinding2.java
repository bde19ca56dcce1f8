/*
 * Holds the views of either of two player layouts in one set of fields, so the same type serves
 * both screens. Each constructor records in layoutMode which layout it was given and spreads that
 * layout's views over the shared fields, so what a field holds depends on the mode. In mode 0
 * container is the root; in mode 1 container holds the menu row and contentView holds the
 * RelativeLayout root. Fields are typed as broad View or TextView so that both sets of views fit.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tornerix.android.tv.ui.custom.CustomEditText;
import com.tornerix.android.tv.ui.custom.CustomHorizontalGridView;
import com.tornerix.android.tv.ui.custom.CustomTitleView;
import com.tornerix.android.tv.ui.custom.CustomViewPager;

public final class PlayerBinding2 implements ViewBinding {
   public final int layoutMode;
   public final LinearLayout container;
   public final ViewGroup contentView;
   public final View footerView;
   public final View gridView;
   public final ImageView logoView;
   public final View overlayView;
   public final View pagerView;
   public final TextView subtitleView;
   public final TextView titleView;

   // Two layouts share this binding; the mode set by the constructor picks the root.
   @Override
   public View getRoot() {
      switch (this.layoutMode) {
         case 0:
            return container;
         default:
            // Only the mode 1 constructor leaves layoutMode nonzero, and it stores a
            // RelativeLayout in contentView, so this cast matches what was stored.
            return (RelativeLayout) contentView;
      }
   }

   public PlayerBinding2(LinearLayout container, LinearLayout footerView, TextView titleView, ImageView logoView, ImageView overlayView, CustomViewPager pagerView, CustomHorizontalGridView gridView, CustomTitleView subtitleView, LinearLayout tertiaryView) {
      layoutMode = 0;
      this.container = container;
      contentView = footerView;
      this.titleView = titleView;
      this.logoView = logoView;
      this.overlayView = overlayView;
      this.pagerView = pagerView;
      this.gridView = gridView;
      this.subtitleView = subtitleView;
      this.footerView = tertiaryView;
   }

   public PlayerBinding2(RelativeLayout root, LinearLayout menuLayout, ImageView menuIcon, TextView menuText, TextView speedText, TextView ratioText, TextView tracksText, TextView restoreText, CustomEditText editText) {
      layoutMode = 1;
      contentView = root;
      container = menuLayout;
      logoView = menuIcon;
      titleView = menuText;
      footerView = speedText;
      overlayView = ratioText;
      pagerView = tracksText;
      gridView = restoreText;
      subtitleView = editText;
   }
}
