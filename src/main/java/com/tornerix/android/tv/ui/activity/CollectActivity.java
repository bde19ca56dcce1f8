/*
 * A strip and a pager both read collectAdapter: the strip lists one collect per site, and the
 * pager builds an ArrayAdapterX page for each. Every configured site is searched on a pool thread
 * through SwitchRunnable kind 14. Results reach mViewModel's live data, and the observer handles
 * them on the main thread.
 */
package com.tornerix.android.tv.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.gc.R;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Collect;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Site;
import com.tornerix.android.tv.ui.adapter.ItemAdapter;
import com.tornerix.android.tv.ui.custom.CustomViewPager;

import java.util.List;

import app.tasks.SwitchRunnable;
import dispatch.ResourceWeakReference;
import grid.ArrayAdapterX;
import viewmodel.VodViewModel;

/** Searches the "keyword" on every site: the first result sets the collect list, later ones add their site. */
public class CollectActivity extends FragmentActivity implements ItemAdapter.Listener {
    public final Binding binding = new Binding();
    public final CollectAdapter collectAdapter = new CollectAdapter(this);
    public final VodViewModel mViewModel = new VodViewModel();

    public static final class Binding {
        public CustomViewPager viewPager;
    }

    public static final class CollectAdapter extends ItemAdapter {
        CollectAdapter(Listener listener) {
            super(listener);
        }

        // Adds the collect of the result's site.
        public void add(Result result) {
            // A result with no items adds nothing, so a site without hits gets no tab.
            if (result.getList().isEmpty()) return;
            // create puts the all-items collect at 0 and the first site's run at 1: three items of
            // site "a" give [all(3), a(3)], and a(3) is added.
            mItems.add(Collect.create(result.getList()).get(1));
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ((RecyclerView) findViewById(R.id.recycler)).setAdapter(collectAdapter);
        (binding.viewPager = findViewById(R.id.pager)).setAdapter(new CustomViewPager.Adapter() {
            @Override
            public int getCount() {
                // Keeps at least one page before any result, so page 0 can be instantiated below.
                return Math.max(collectAdapter.getItemCount(), 1);
            }

            @Override
            protected Fragment getItem(int position) {
                ArrayAdapterX fragment = new ArrayAdapterX();
                // Past the adapter's items, which happens only while it is empty, a page shows the
                // all-collect of an empty list.
                fragment.collect = position < collectAdapter.getItemCount() ? (Collect) collectAdapter.mItems.get(position) : Collect.create(List.of()).get(0);
                fragment.adapter = collectAdapter;
                // Every page receives the activity's intent extras as its arguments.
                fragment.setArguments(getIntent().getExtras());
                return fragment;
            }
        });
        ResourceWeakReference first = new ResourceWeakReference(12, this);
        // Instantiates page 0 now, so later results have a page to go to.
        ResourceWeakReference next = new ResourceWeakReference(19, binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 0));
        // Chosen per result: while the adapter is still empty the result goes to the activity's
        // handler (kind 12), and after that to page 0's handler (kind 19).
        mViewModel.result.observe(this, result -> (collectAdapter.getItemCount() == 0 ? first : next).onChanged(result));
        // One task per site; results can arrive in any order.
        for (Site site : com.bumptech.glide.AppConfig.current.getList()) App.execute(new SwitchRunnable(this, site, 14));
    }

    @Override
    public void onItemClick(Object item, int position) {
        // Strip and pager share the adapter's order, so a tab's position is also its page.
        binding.viewPager.setCurrentItem(position);
    }
}
