package row;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.ActionClickListener;

/** A list row: a click on its view runs the listener bound to the row. */
public class RowHolder extends RecyclerView.ViewHolder {
    public Listener listener;

    public RowHolder(View view) {
        super(view);
        view.setOnClickListener(new ActionClickListener(4, this));
    }

    public interface Listener {
        void onItemClick();
    }
}
