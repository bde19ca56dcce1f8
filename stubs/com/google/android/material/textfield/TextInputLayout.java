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
    public final ImageButton endIconView;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        endIconView = new ImageButton(context);
        endIconView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(endIconView);
    }

    public void setEndIconVisible(boolean visible) {
        endIconView.setVisibility(visible ? VISIBLE : GONE);
        post(new DeferredTask(15, this));
    }

    // Mode 1 toggles password masking, 2 clears the text; the holder registers itself on the icon.
    public void setEndIconMode(int mode) {
        EditText editText = null;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) editText = (EditText) getChildAt(i);
        }
        setEndIconVisible(true);
        if (mode == 1) new PasswordToggleHolder(editText, endIconView);
        else new SearchInputHolder(editText, endIconView);
    }

    public void setEndIconOnClickListener(View.OnClickListener listener) {
        setEndIconVisible(true);
        new EndIconHolder(endIconView, listener);
    }
}
