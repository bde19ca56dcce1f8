/*
 * Editor-action listener shared by the search screen and four dialog types, with kind telling how
 * to cast the untyped target. On the done action the search screen runs its search. Each dialog
 * instead clicks its own positive button, so pressing done acts like confirming.
 */
package app.tv.handlers;

import android.view.KeyEvent;
import android.widget.TextView;

import com.tornerix.android.tv.ui.activity.SearchActivity;

import dialog.EditDialog;
import dialog.FormDialog;
import dialog.InputDialog;
import dialog.TextDialog;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    // Selects which kind of screen the target is.
    public final int kind;
    /**
     * Must be a SearchActivity for kind 0, EditDialog for 1, InputDialog for 2, FormDialog for 3
     * and TextDialog for any other kind. Otherwise the cast in onEditorAction throws
     * ClassCastException.
     */
    public final Object target;

    public SearchEditorActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Action id 6 is the keyboard's "done" action.
        switch (kind) {
            case 0: {
                SearchActivity activity = (SearchActivity) target;
                if (actionId == 6) {
                    activity.search();
                }
                // Every branch returns true for every action id, so the event counts as handled
                // even when it is not done.
                return true;
            }
            case 1: {
                EditDialog dialog = (EditDialog) target;
                if (actionId == 6) {
                    dialog.binding.positive.performClick();
                }
                return true;
            }
            case 2: {
                InputDialog dialog = (InputDialog) target;
                if (actionId == 6) {
                    dialog.binding.positive.performClick();
                }
                return true;
            }
            case 3: {
                FormDialog dialog = (FormDialog) target;
                if (actionId == 6) {
                    dialog.binding.positive.performClick();
                }
                return true;
            }
            default: {
                TextDialog dialog = (TextDialog) target;
                if (actionId == 6) {
                    dialog.binding.positive.performClick();
                }
                return true;
            }
        }
    }
}
