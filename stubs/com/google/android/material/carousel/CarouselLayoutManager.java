// Stand-in for com.google.android.material.carousel: a layout manager that lays its list out again after the list's width changes.
package com.google.android.material.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.DeferredTask;

public class CarouselLayoutManager extends RecyclerView.LayoutManager implements View.OnLayoutChangeListener {
    public RecyclerView view;

    public void attach(RecyclerView view) {
        this.view = view;
        view.setLayoutManager(this);
        view.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft) {
            v.post(new DeferredTask(10, this));
        }
    }

    public void refreshKeylineState() {
        view.requestLayout();
    }
}
