/*
 * Handles clicks for several unrelated views in one class: the int id picks a branch in onClick,
 * and target is cast to whatever type that branch expects. The branches cover showing crash
 * details, the history delete button, unlocking password-protected groups, clearing a search field
 * and toggling password visibility. The rest hand the click on to a method of the target. Some
 * branches open dialogs whose buttons are handled by DialogClickListener with matching ids, so the
 * two classes must agree on those pairings.
 */
package app.ui.listener;

import crash.ErrorReportUtils;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.tornerix.android.gc.R;
import com.tornerix.android.tv.bean.Group;
import com.tornerix.android.tv.ui.activity.HistoryActivity;
import com.tornerix.android.tv.ui.activity.HomeActivity;
import com.tornerix.android.tv.ui.activity.LiveActivity;

import java.util.Iterator;

import app.holder.PassDialog;

import callback.HomeLauncher;

import confirm.ConfirmDialogBuilder;

import alert.ErrorDialog;
import app.tasks.ErrorDialogBuilder;
import app.tasks.DialogParams;

import input.EndIconHolder;
import input.PasswordToggleHolder;
import input.SearchInputHolder;

import row.RowHolder;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; any value outside 0 to 7 falls through to the password-toggle
     * branch.
     */
    public final int id;
    /**
     * Cast without a check, so an id paired with the wrong target type throws ClassCastException
     * only when the view is clicked.
     */
    public final Object target;

    public ActionClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.id) {
            case 0:
                // The dialog shows the error text rebuilt from the launching intent; Close only
                // dismisses, and the neutral button copies the text through DialogClickListener id
                // 0.
                DefaultErrorActivity errorActivity = (DefaultErrorActivity) obj;
                ErrorDialogBuilder builder = new ErrorDialogBuilder(errorActivity);
                builder.setTitle(R.string.customactivityoncrash_error_activity_error_details_title);
                builder.params.message = ErrorReportUtils.getErrorDetails(errorActivity, errorActivity.getIntent());
                ErrorDialog dialog = builder.setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null).setNeutralListener(new DialogClickListener(0, errorActivity)).create();
                dialog.show();
                // Looked up after show(); if the dialog has no view with this id, the text keeps
                // its default size.
                TextView textView = (TextView) dialog.findViewById(android.R.id.message);
                if (textView != null) {
                    // Pixels match getDimension's pixel result, so the size is not scaled a second
                    // time.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, errorActivity.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                    return;
                }
                return;
            case 1:
                // Three states: in edit mode a confirmation clears all history through
                // DialogClickListener id 1; with items present the click enters edit mode; with no
                // items the delete button is hidden, since there is nothing to delete.
                HistoryActivity historyActivity = (HistoryActivity) obj;
                if (historyActivity.adapter.isEditMode()) {
                    ConfirmDialogBuilder confirmBuilder = new ConfirmDialogBuilder(historyActivity);
                    confirmBuilder.withTitle(R.string.dialog_delete_record);
                    DialogParams params = confirmBuilder.params;
                    params.message = params.context.getText(R.string.dialog_delete_history);
                    confirmBuilder.setNegativeButton(R.string.dialog_negative, null).setPositiveButton(R.string.dialog_positive, new DialogClickListener(1, historyActivity)).create().show();
                    return;
                } else if (historyActivity.adapter.getItemCount() > 0) {
                    historyActivity.adapter.setEditMode(true);
                    return;
                } else {
                    historyActivity.binding.delete.setVisibility(View.GONE);
                    return;
                }
            case 2:
                HomeLauncher launcher = (HomeLauncher) obj;
                ((HomeActivity) launcher).reloadAfterEdit();
                return;
            case 3:
                PassDialog passDialog = (PassDialog) obj;
                // Trimmed, so an input of "  abc " matches a group whose password is "abc"; empty
                // or whitespace-only input skips matching and only refreshes the dialog.
                String trim = passDialog.binding.text.getText().toString().trim();
                if (trim.length() > 0) {
                    LiveActivity liveActivity = (LiveActivity) passDialog.presenterSelector;
                    // Taken before any insertion, so it is the index where the first unlocked
                    // group lands: with 3 visible groups, the first match goes to position 3 and
                    // that row is selected.
                    int size = liveActivity.groupAdapter.size();
                    // Walked with an explicit iterator so matched groups can be removed from
                    // lockedGroups inside the loop without a ConcurrentModificationException.
                    Iterator it = liveActivity.lockedGroups.iterator();
                    boolean first = true;
                    // Unlock every group whose password matches; the first one unlocked gets selected.
                    while (it.hasNext()) {
                        Group group = (Group) it.next();
                        if (trim.equals(group.getPass())) {
                            androidx.leanback.widget.ArrayObjectAdapter groupAdapter = liveActivity.groupAdapter;
                            int position = groupAdapter.size();
                            // Appended at the end and announced as a one-item insertion so the row
                            // list adds just that row.
                            groupAdapter.items.add(position, group);
                            groupAdapter.notifyItemRangeInserted(position, 1);
                            if (first) {
                                liveActivity.binding.rv_home_row_list.setSelectedPosition(size);
                            }
                            if (first) {
                                liveActivity.currentGroup = group;
                                liveActivity.setGroup(group);
                            }
                            // Removing the group means it is no longer locked and cannot be
                            // appended a second time by a later unlock.
                            it.remove();
                            first = false;
                        }
                    }
                }
                // Runs whether or not any group matched.
                passDialog.refresh();
                return;
            case 4:
                ((RowHolder) obj).listener.onItemClick();
                return;
            case 5:
                ((com.google.android.material.datepicker.ClickStep) obj).perform();
                throw null;
            case 6:
                // A null field makes the click a no-op; otherwise the text is cleared in place and
                // the icon refreshed afterwards so it reflects the empty field.
                SearchInputHolder searchHolder = (SearchInputHolder) obj;
                EditText editText = searchHolder.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    searchHolder.refreshIcon();
                    return;
                }
                return;
            case 7:
                ((EndIconHolder) obj).onEndIconClick();
                return;
            default:
                PasswordToggleHolder toggleHolder = (PasswordToggleHolder) obj;
                TextView passwordField = toggleHolder.editText;
                if (passwordField != null) {
                    // Read before the transformation is swapped so the cursor can be put back
                    // afterwards.
                    int selectionEnd = passwordField.getSelectionEnd();
                    // Toggle between hidden and plain text, keeping the cursor where it was.
                    boolean showing = true;
                    if (toggleHolder.editText != null && (toggleHolder.editText.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        showing = false;
                    }
                    if (showing) {
                        toggleHolder.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        toggleHolder.editText.setTransformationMethod(null);
                    }
                    // A negative value means the field had no selection, so nothing is restored.
                    if (selectionEnd >= 0) {
                        toggleHolder.editText.setSelection(selectionEnd);
                    }
                    toggleHolder.refreshToggle();
                    return;
                }
                return;
        }
    }
}
