package grid;

import android.app.Activity;
import android.os.Bundle;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ArrayObjectAdapter;

import com.tornerix.android.tv.bean.Page;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Style;
import com.tornerix.android.tv.bean.Vod;

import java.util.ArrayList;
import java.util.List;

import dispatch.ResourceWeakReference;
import layout.ViewBindings;
import lists.ListUtils;
import presenter.RowPresenter;
import viewmodel.ViewModelTask;
import viewmodel.VodViewModel;

/** The pages of a site's category ("key", "id"; "folder", "style"), each result through dispatch.ResourceWeakReference. */
public class GridRowHolder extends GridHolder {
    public final List<Page> pages = new ArrayList<>();
    public final State state = new State();
    public final GridHolder gridHolder = this;
    public final ArrayObjectAdapter rowAdapter = adapter;
    private final VodViewModel viewModel = new VodViewModel();
    public Bundle args;
    public Page page;
    public boolean noFocus;

    public GridRowHolder(Activity activity, String key, String id, boolean folder) {
        super(activity);
        args = new Bundle();
        args.putString("key", key);
        args.putString("id", id);
        args.putBoolean("folder", folder);
        setArguments(args);
    }

    @Override
    public void initView() {
        viewModel.result.observe(this, new ResourceWeakReference(0, this));
        loadPage(getKey(), "1");
    }

    // The open folder's id, else the category's.
    public String getKey() {
        return pages.isEmpty() ? args.getString("id") : pages.get(pages.size() - 1).vodId;
    }

    // A folder opens in place: its page (id, the style shown, the focused row) is pushed and its first page loads.
    @Override
    public void onItemClick(Vod vod) {
        if (!vod.isFolder()) {
            super.onItemClick(vod);
            return;
        }
        pages.add(new Page(vod.getVodId(), pages.isEmpty() ? args.getParcelable("style") : pages.get(pages.size() - 1).getStyle(), grid.indexOfChild(grid.getFocusedChild())));
        reload();
    }

    // Back leaves the open folder; its position is restored once, on the first result.
    public boolean onBack() {
        if (pages.isEmpty()) return false;
        page = pages.remove(pages.size() - 1);
        reload();
        return true;
    }

    private void reload() {
        rowAdapter.setItems(List.of());
        loadPage(getKey(), String.valueOf(state.target = 1));
    }

    public void loadPage(String key, String page) {
        viewModel.execute(viewModel.result, new ViewModelTask(viewModel, com.bumptech.glide.AppConfig.current.getSite(args.getString("key")), key, page, 1));
    }

    public void addItems(List<Vod> list, Style style) {
        for (List<Vod> items : ListUtils.partition(list, ViewBindings.styleMapper(style))) {
            ArrayObjectAdapter row = new ArrayObjectAdapter(new RowPresenter(this, style));
            row.setItems(items);
            rowAdapter.add(new ListRow(row));
        }
    }

    /** The page last asked (target) and whether more follow (flag). */
    public static class State {
        public int target = 1;
        public boolean flag;

        public void setResult(Result result) {
            flag = target < result.pagecount;
        }
    }
}
