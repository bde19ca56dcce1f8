/*
 * Result callback for the settings screen, branched on kind. Kind 0 ignores the result and passes
 * a SettingTask of kind 5, wrapped in a Job, to App.execute. Other kinds open a FilePicker only
 * when the result reports success; neither list argument is read.
 */
package app.tv.handlers;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.activity.SettingActivity;

import java.util.ArrayList;

import exec.Job;
import permission.ResultCallback;
import picker.FilePicker;

public final class SettingResultListener implements ResultCallback {

    public final int kind;
    public final SettingActivity activity;

    public SettingResultListener(SettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean success, ArrayList unused1, ArrayList unused2) {
        switch (kind) {
            case 0: {
                SettingTask task = new SettingTask(activity, 5);
                App.execute(new Job(task, 6));
                return;
            }
            default:
                if (success) {
                    new FilePicker(activity, 15).show();
                }
        }
    }
}
