package task;

import com.tornerix.android.tv.ui.activity.HomeActivity;

/** Focuses the first new row of the home screen. */
public class ActivityTask implements Runnable {
    private final HomeActivity activity;

    public ActivityTask(HomeActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getGridHolder().grid.focusFirstItem();
    }
}
