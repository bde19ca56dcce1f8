/*
 * Callback for the settings screen, active only when autoClose was set at construction. On reset
 * it then shows a notice and posts a follow-up task due 3 seconds later. With autoClose false,
 * onReset does nothing.
 */
package app.tv.handlers;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.activity.SettingActivity;

import app.utils.CommonHelper;
import ui.Notice;

public final class SettingDialogCallback extends CommonHelper {

    public final SettingActivity activity;
    public final boolean autoClose;

    public SettingDialogCallback(SettingActivity activity, boolean autoClose) {
        super();
        this.activity = activity;
        this.autoClose = autoClose;
    }

    @Override
    public final void onReset() {
        if (autoClose) {
            Notice.show(activity);
            App.postDelayed(new androidx.activity.ActivityStepTask(18, this), 3000L);
        }
    }
}
