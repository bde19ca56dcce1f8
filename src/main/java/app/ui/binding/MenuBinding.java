/*
 * Inflates the dialog_menu layout with no parent, looks up its recycler child and wraps both views
 * in a binding whose column count inflate fixes at 4. The layout's root must be a LinearLayout,
 * since inflate casts it without a check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.tornerix.android.gc.R;
import com.tornerix.android.tv.ui.custom.CustomRecyclerView;

import viewutil.ViewFinder;

public final class MenuBinding implements ViewBinding {
   public final int columns;
   public final LinearLayout root;
   public final CustomRecyclerView recyclerView;

   public static MenuBinding inflate(LayoutInflater inflater) {
      View rootView = inflater.inflate(R.layout.dialog_menu, null, false);
      int id = R.id.recycler;
      CustomRecyclerView recyclerView = (CustomRecyclerView) ViewFinder.findChildView(id, rootView);
      // A missing recycler stops inflation with that view's resource name in the message, instead
      // of handing out a binding with a null list.
      if (recyclerView == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      return new MenuBinding((LinearLayout) rootView, recyclerView, 4);
   }

   @Override
   public View getRoot() {
      switch (this.columns) {
         case 0:
            return root;
         default:
            return root;
      }
   }

   public MenuBinding(LinearLayout root, CustomRecyclerView recyclerView, int columns) {
      this.columns = columns;
      this.root = root;
      this.recyclerView = recyclerView;
   }
}
