// Stand-in for com.google.android.material.textfield: a row of the edit text and an end icon; an icon change lays the icon out again.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.holder.DeferredTask;
import input.EndIconHolder;
import input.PasswordToggleHolder;
import input.SearchInputHolder;

public class TextInputLayout extends LinearLayout {
    // The end icon.
    public final ImageButton OoOoOo0O0o0oO0o0;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        OoOoOo0O0o0oO0o0 = new ImageButton(context);
        OoOoOo0O0o0oO0o0.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(OoOoOo0O0o0oO0o0);
    }

    public void setEndIconVisible(boolean visible) {
        OoOoOo0O0o0oO0o0.setVisibility(visible ? VISIBLE : GONE);
        post(new DeferredTask(15, this));
    }

    // Mode 1 toggles password masking, 2 clears the text; the holder registers itself on the icon.
    public void setEndIconMode(int mode) {
        EditText editText = null;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) editText = (EditText) getChildAt(i);
        }
        setEndIconVisible(true);
        if (mode == 1) new PasswordToggleHolder(editText, OoOoOo0O0o0oO0o0);
        else new SearchInputHolder(editText, OoOoOo0O0o0oO0o0);
    }

    public void setEndIconOnClickListener(View.OnClickListener listener) {
        setEndIconVisible(true);
        new EndIconHolder(OoOoOo0O0o0oO0o0, listener);
    }
}
