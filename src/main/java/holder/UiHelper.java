package holder;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.activity.VideoActivity;
import com.tornerix.android.tv.ui.adapter.VideoItemAdapter;

import app.tv.handlers.VideoActivityTask;
import dispatch.ResourceWeakReference;

/** The episode list of the video screen: a picked episode is selected, then the screen shows and plays it. */
public final class UiHelper {
    public final VideoActivity activity;
    public final VideoItemAdapter episodeAdapter;

    public UiHelper(VideoActivity activity) {
        this.activity = activity;
        episodeAdapter = new VideoItemAdapter(activity.episodeItems, new ResourceWeakReference(0, this));
    }

    public void refresh() {
        App.post(new VideoActivityTask(activity, 0));
    }
}
