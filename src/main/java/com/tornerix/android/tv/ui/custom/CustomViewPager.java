package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Shows one page at a time, a fragment its adapter makes once (the pages after the first again on a data change). */
public class CustomViewPager extends FrameLayout {
    private Adapter adapter;
    private int current;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        (this.adapter = adapter).pager = this;
        setCurrentItem(0);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int position) {
        current = position;
        if (position < adapter.getCount()) ((FragmentActivity) getContext()).show(this, (Fragment) adapter.instantiateItem(this, position));
    }

    public abstract static class Adapter {
        private final SparseArray<Fragment> pages = new SparseArray<>();
        private CustomViewPager pager;

        public abstract int getCount();

        protected abstract Fragment getItem(int position);

        public Object instantiateItem(CustomViewPager pager, int position) {
            if (pages.get(position) == null) pages.put(position, getItem(position));
            return pages.get(position);
        }

        public void notifyDataSetChanged() {
            // The pages after the first are made again for the new data.
            for (int i = pages.size() - 1; i >= 0; i--) if (pages.keyAt(i) > 0) pages.removeAt(i);
            pager.setCurrentItem(pager.current);
        }
    }
}
