/*
 * Keeps a clear icon in step with its EditText. As a TextWatcher it rechecks the field after every
 * edit, showing the icon while the field has at least one character and setting it to GONE when
 * the field is empty. Clicks on the icon go through ActionClickListener kind 6.
 */
package input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.ui.listener.ActionClickListener;

/** Clear-text end icon: clears the field, and is shown only while the field holds text. */
public final class SearchInputHolder implements TextWatcher {
    public final EditText editText;
    public final View icon;

    public SearchInputHolder(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
        icon.setOnClickListener(new ActionClickListener(6, this));
        // With a null field the click listener is still set, but no watcher is added and
        // refreshIcon is skipped, since it would read editText.
        if (editText != null) {
            editText.addTextChangedListener(this);
            // Sets the icon at once for text already in the field; an empty field gives GONE.
            refreshIcon();
        }
    }

    public void refreshIcon() {
        icon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the text after the change is needed, so the other two TextWatcher callbacks stay
        // empty.
        refreshIcon();
    }
}
