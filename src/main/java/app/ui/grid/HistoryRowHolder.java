/*
 * Binds one watched-video row to its click: the row view is made focusable, given a state
 * background, and sends its clicks to this holder. Each click reads the adapter's edit mode at
 * that moment. Before the delete dialog is shown, the binding is flagged as editing, and the
 * positive button hands this holder to DialogClickListener.
 */
package app.ui.grid;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.gc.R;
import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.ui.activity.HistoryActivity;
import com.tornerix.android.tv.ui.activity.VideoActivity;
import com.tornerix.android.tv.ui.adapter.HistoryAdapter;

import app.ui.listener.DialogClickListener;
import confirm.ConfirmDialogBuilder;

/**
 * One history row. In edit mode a click asks to delete it (DialogClickListener kind 3); else it opens its video.
 */
public final class HistoryRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final Binding binding;
    public final HistoryAdapter rowAdapter;
    public final HistoryActivity listener;

    public HistoryRowHolder(TextView name, HistoryAdapter rowAdapter, HistoryActivity listener) {
        super(name);
        this.binding = new Binding(name);
        this.rowAdapter = rowAdapter;
        this.listener = listener;
        name.setFocusable(true);
        name.setBackgroundResource(R.drawable.item_state);
        name.setOnClickListener(this);
    }

    /**
     * The adapter's current index of this row, read at click time so rows that moved since binding
     * still map to the right item.
     */
    public int position() {
        return getAdapterPosition();
    }

    @Override
    public void onClick(View view) {
        if (!rowAdapter.isEditMode()) {
            // Outside edit mode the row opens its video again.
            History item = rowAdapter.List.get(position());
            // Limit 2 splits only at the first separator, so an id that holds the separator stays
            // whole: "s1@@@a@@@b" gives site "s1" and id "a@@@b".
            String[] part = item.key.split(History.SEPARATOR, 2);
            VideoActivity.start(listener, part[0], part[1], item.name, null, null, false, false, true);
            return;
        }
        // Set before the dialog opens, so the flag is already on while the dialog is up.
        binding.editing = true;
        new ConfirmDialogBuilder(view.getContext()).withTitle(R.string.dialog_delete_record).setNegativeButton(R.string.dialog_negative, null).setPositiveButton(R.string.dialog_positive, new DialogClickListener(3, this)).create().show();
    }

    public static final class Binding {
        public final TextView name;
        public boolean editing;

        Binding(TextView name) {
            this.name = name;
        }
    }
}
