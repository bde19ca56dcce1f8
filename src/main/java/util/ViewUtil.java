package util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerix.android.gc.R;
import com.tornerix.android.tv.App;

public final class ViewUtil {

    // Looks for id below root only, not at root itself; null when no child has it.
    public static View findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    public static int getScreenWidth() {
        return App.instance.getResources().getDisplayMetrics().widthPixels;
    }

    // Adds a focusable settings row holding one text to list and returns the row.
    public static LinearLayout addRow(LinearLayout list, CharSequence text) {
        LinearLayout row = new LinearLayout(list.getContext());
        row.setFocusable(true);
        row.setBackgroundResource(R.drawable.item_state);
        row.setClickable(true);
        row.setPadding(32, 24, 32, 24);
        TextView textView = new TextView(list.getContext());
        textView.setText(text);
        row.addView(textView);
        list.addView(row);
        return row;
    }
}
