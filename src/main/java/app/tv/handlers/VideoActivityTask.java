/*
 * Deferred actions of the video screen, run as Runnables and chosen by kind. They refresh the
 * view, recompute every adapter's item size, reset the seek bar and requeue the activity's
 * delayTask, set the progress view's state and check for a next item, or update the timer.
 */
package app.tv.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.activity.VideoActivity;
import com.tornerix.android.tv.ui.adapter.VideoItemAdapter;

import helper.ViewTool;
import widget.Views;

public final class VideoActivityTask implements Runnable {

    // Selects which of the activity's deferred actions this instance runs.
    public final int kind;
    public final VideoActivity activity;

    public VideoActivityTask(VideoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.updateView(true);
                return;
            case 1: {
                activity.updating = false;
                // Episode column layout depends on the "episode" preference.
                activity.episodeAdapter.width = activity.itemWidth(com.github.catvod.utils.Prefs.getInt("episode", 1) == 0 ? 2 : 4);
                // Width and height read the same preference. With the default 1 both use index 4;
                // a stored 0 switches both to index 2.
                activity.episodeAdapter.height = activity.itemHeight(com.github.catvod.utils.Prefs.getInt("episode", 1) != 0 ? 4 : 2);
                activity.itemAdapter.width = activity.itemWidth(1);
                activity.gridAdapter.width = activity.itemWidth(3);
                activity.rowAdapter.width = activity.itemWidth(0);
                activity.gridAdapter.height = activity.itemHeight(3);
                activity.listAdapter.height = activity.itemHeight(5);
                Views.refresh(activity.binding.episodeView, activity.episodeItems);
                RecyclerView itemList = activity.binding.itemList;
                VideoItemAdapter adapter = activity.itemAdapter;
                // RecyclerView throws IllegalStateException if notified while computing a layout,
                // so the item adapter is notified only outside a layout pass. The other views go
                // through Views.refresh instead.
                if (!itemList.isComputingLayout()) {
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                }
                Views.refresh(activity.binding.rowView, activity.rowItems);
                Views.refresh(activity.getGridView(), activity.gridItems);
                Views.refresh(activity.binding.listView, activity.listItems);
                return;
            }
            case 2:
                ViewTool.reset(activity.binding.control.seek);
                // The seek bar is reset before delayTask is queued again, 500 ms later.
                App.postDelayed(activity.delayTask, 500L);
                return;
            case 3:
                activity.binding.progress.setState(3);
                activity.checkNext();
                return;
            default:
                activity.timer.update();
        }
    }
}
