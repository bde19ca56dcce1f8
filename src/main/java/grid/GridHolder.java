/*
 * Builds a fragment view in code: a FrameLayout holding a vertical grid, with a ProgressLayout
 * centred over it. The grid's adapter picks a presenter by item class: RowPresenter items are
 * drawn by a ResourceListener, and Vod items by a list-style RowPresenter that reports clicks back
 * here through GridListener. A clicked folder opens VodActivity, and any other Vod opens
 * VideoActivity. The view exists from construction onward, and createBinding only hands it out.
 */
package grid;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ArrayObjectAdapter;

import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Style;
import com.tornerix.android.tv.bean.Vod;
import com.tornerix.android.tv.ui.activity.VideoActivity;
import com.tornerix.android.tv.ui.activity.VodActivity;
import com.tornerix.android.tv.ui.custom.CustomVerticalGridView;
import com.tornerix.android.tv.ui.custom.ProgressLayout;

import base.BaseFragment;
import bindings.ViewBinding;
import custom.ClassPresenterSelector;
import custom.ResourceListener;
import presenter.GridListener;
import presenter.RowPresenter;
import progress.ProgressRef;

/** A grid of rows or list lines under its progress (binding: both, holder: the progress); new rows replace those after count. */
public class GridHolder extends BaseFragment implements GridListener {
    private final Activity activity;
    private final FrameLayout root;
    public final CustomVerticalGridView grid;
    public final ProgressRef binding, holder;
    public final ArrayObjectAdapter adapter;
    public int count;

    public GridHolder(Activity activity) {
        this.activity = activity;
        root = new FrameLayout(activity);
        root.addView(grid = new CustomVerticalGridView(activity, null));
        ProgressLayout progress = new ProgressLayout(activity, null);
        // -2, -2 are WRAP_CONTENT for width and height, and 17 is Gravity.CENTER, so the progress
        // view takes its own size in the middle of the frame.
        root.addView(progress, new FrameLayout.LayoutParams(-2, -2, 17));
        binding = new ProgressRef(grid, progress);
        holder = new ProgressRef(progress, null);
        ClassPresenterSelector selector = new ClassPresenterSelector();
        // Each presenter is registered for the class that follows it, so a RowPresenter object
        // placed in the adapter is drawn by this ResourceListener.
        selector.addPresenter(new ResourceListener(16, 1, 1), RowPresenter.class);
        selector.addPresenter(new RowPresenter(this, Style.list()), Vod.class);
        // The adapter field is assigned inside the call, so it is set by the time the grid gets
        // its bridge adapter.
        grid.setAdapter(new ItemBridgeAdapter(adapter = new ArrayObjectAdapter(selector)));
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Every call returns the same prebuilt root; nothing is inflated here.
        return () -> root;
    }

    @Override
    public void initView() {
    }

    /**
     * count is never written in this class, so it stays 0 unless other code sets it.
     */
    public int getCount() {
        return count;
    }

    @Override
    public void onItemClick(Vod vod) {
        if (vod.isFolder()) VodActivity.start(activity, vod.getSiteKey(), Result.folder(vod));
        else VideoActivity.start(activity, vod.getSiteKey(), vod.getVodId(), vod.getVodName(), vod.getVodPic(), null, false, false, true);
    }

    @Override
    public boolean shouldSkip(Vod item) {
        // No Vod is ever skipped here.
        return false;
    }
}
