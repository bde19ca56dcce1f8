/*
 * A click handler bound at construction to one settings row index.
 */
package setting;

import android.view.View;

import com.tornerix.android.tv.ui.activity.SettingActivity;
import com.tornerix.android.tv.ui.activity.SettingCustomActivity;

import app.holder.ChainedLoader;

// Row 0 opens the display dialog; others ask for storage (result: ResourceWeakReference kind 14).
public final class SettingClickListener implements View.OnClickListener {
    public final SettingCustomActivity activity;
    public final int index;

    public SettingClickListener(SettingCustomActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                // Returns here so that row 0 does not also reach the permission request.
                new ChainedLoader(activity).show();
                return;
            default:
                // The row index is the request code, so the permission result comes back with the
                // index of the row that asked.
                activity.requestPermissions(SettingActivity.STORAGE, index);
        }
    }
}
