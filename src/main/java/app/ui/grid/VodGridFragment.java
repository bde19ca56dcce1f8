/*
 * Shows paged Vod results for one collect's site as a vertical grid whose rows are leanback
 * ListRows of at most columnCount cards. initView builds the outer adapter, attaches the scroll
 * listener and observes the view model, so every delivered result clears pageListener.loading and
 * goes through addVods. addVods fills the newest row first and only then partitions what is left
 * into new rows. search starts a ViewModelTask and sets loading, so the observer and the scroll
 * listener share that flag. Clicks open either a folder listing or the video player.
 */
package app.ui.grid;

import utils.ViewBindings;

import presenter.GridListener;
import presenter.VodPresenter;

import android.app.Activity;
import android.support.v4.media.session.TargetBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;

import com.tornerix.android.gc.R;
import com.tornerix.android.tv.bean.Collect;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Style;
import com.tornerix.android.tv.bean.Vod;
import com.tornerix.android.tv.ui.activity.VideoActivity;
import com.tornerix.android.tv.ui.activity.VodActivity;
import com.tornerix.android.tv.ui.custom.CustomVerticalGridView;

import java.util.ArrayList;
import java.util.List;

import custom.ClassPresenterSelector;
import custom.EngineResource;
import custom.PageChangeListener;
import custom.ResourceListener;

import bindings.ViewBinding;

import viewmodel.ViewModelTask;
import viewmodel.VodViewModel;

import lists.ListUtils;

import base.BaseFragment;

public class VodGridFragment extends BaseFragment implements EngineResource, GridListener {

    public static final int DEFAULT_OFFSET = 0;
    public TargetBinding binding;
    /**
     * Adapter of the newest row; addVods tops it up before making more rows.
     */
    public ArrayObjectAdapter vodAdapter;
    /**
     * Outer adapter whose items are the ListRows.
     */
    public ArrayObjectAdapter resultAdapter;
    public PageChangeListener pageListener;
    public VodViewModel viewModel;
    public Collect collect;
    /**
     * Query read from the arguments on the first search and reused on later calls.
     */
    public String keyword;

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Stored because initView and onHiddenChanged read binding.target.
        return binding = TargetBinding.inflate(inflater, container);
    }

    @Override
    public final void initView() {
        ClassPresenterSelector selector = new ClassPresenterSelector();
        selector.addPresenter(new ResourceListener(16, 1, 1), VodPresenter.class);
        resultAdapter = new ArrayObjectAdapter(selector);
        ((CustomVerticalGridView) binding.target).setAdapter(new ItemBridgeAdapter(resultAdapter));
        ((CustomVerticalGridView) binding.target).setHeader(getActivity().findViewById(R.id.result), getActivity().findViewById(R.id.recycler));
        ((CustomVerticalGridView) binding.target).addOnScrollListener(pageListener = new PageChangeListener(this));
        ((CustomVerticalGridView) binding.target).setVerticalSpacing(ViewBindings.dp(16));
        viewModel = new TargetBinding(this).get(VodViewModel.class);
        // Clearing loading before appending lets the scroll listener see that no page load is
        // pending.
        viewModel.result.observe(this, result -> {
            pageListener.loading = false;
            addVods(result.getList());
        });
    }

    // Tops up the last row to a full column count, then appends the rest as new rows.
    public final void addVods(List<Vod> items) {
        // Example with 5 columns, a last row of 3 and 7 new items: size is 2, the row reaches 5,
        // and the recursive call sees a full row and builds one new row from the remaining 5.
        if (vodAdapter != null && items.size() != 0 && vodAdapter.size() != ViewBindings.columnCount()) {
            int size = Math.min(ViewBindings.columnCount() - vodAdapter.size(), items.size());
            // subList is a view, so the slice is copied before handing it to the adapter.
            vodAdapter.addAll(vodAdapter.size(), new ArrayList<>(items.subList(0, size)));
            addVods(new ArrayList<>(items.subList(size, items.size())));
        } else if (getActivity() != null && !getActivity().isFinishing()) {
            List<ListRow> rows = new ArrayList<>();
            for (List<Vod> list : ListUtils.partition(items, ViewBindings.columnCount())) {
                // After the loop this refers to the last, possibly partial row, which the next
                // call tops up.
                vodAdapter = new ArrayObjectAdapter(new VodPresenter(this, Style.rect()));
                vodAdapter.setItems(list);
                rows.add(new ListRow(vodAdapter));
            }
            resultAdapter.addAll(resultAdapter.size(), rows);
        }
    }

    @Override
    public final boolean shouldSkip(Vod item) {
        // No Vod is ever skipped.
        return false;
    }

    @Override
    public final void onItemClick(Vod vod) {
        getActivity().setResult(Activity.RESULT_OK);
        // Folders open a VodActivity listing; any other item opens the player.
        if (vod.isFolder()) VodActivity.start(getActivity(), vod.getSiteKey(), Result.folder(vod));
        else VideoActivity.start(getActivity(), vod.getSiteKey(), vod.getVodId(), vod.getVodName(), vod.getVodPic(), null, false, false, true);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // binding is null until createBinding runs; the grid is told only when it becomes shown.
        if (binding != null && !hidden) ((CustomVerticalGridView) binding.target).onVisible();
    }

    @Override
    public final void refreshVods() {
        // Appends the collect's list after the existing rows rather than replacing them.
        if (collect != null) addVods(collect.getList());
    }

    @Override
    public final void search(String keyword) {
        // Returns without touching loading when there is no collect or its site key is "all".
        if (collect == null || "all".equals(collect.getSite().getKey())) return;
        // The stored query and the new keyword are passed separately to the task.
        this.keyword = this.keyword == null ? getArguments().getString("keyword") : this.keyword;
        viewModel.execute(viewModel.result, new ViewModelTask(viewModel, collect.getSite(), this.keyword, keyword, 2));
        pageListener.loading = true;
    }
}
