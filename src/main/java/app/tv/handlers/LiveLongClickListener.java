/*
 * Long-press handler for the live screen, with kind choosing the action. Kind 0 shares the current
 * channel with the on-screen title. Kind 1 opens the live dialog and hides the controls. Other
 * kinds write the channel's info into the info text view.
 */
package app.tv.handlers;

import android.text.TextUtils;
import android.view.View;

import com.tornerix.android.tv.ui.activity.LiveActivity;

import dialog.LiveDialog;

public final class LiveLongClickListener implements View.OnLongClickListener {

    public final int kind;
    public final LiveActivity activity;

    public LiveLongClickListener(LiveActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The return value tells Android whether the press was consumed. Only the share branch can
        // return false, when the channel's URL is empty.
        boolean handled = true;
        switch (kind) {
            case 0:
                if (TextUtils.isEmpty(activity.channel.url)) {
                    handled = false;
                } else {
                    activity.channel.share(activity, activity.binding.widget.title.getText());
                }
                return handled;
            case 1:
                new LiveDialog(activity).show();
                activity.hideControl();
                return true;
            default:
                activity.binding.info.text.setText(activity.channel.getInfo());
                return true;
        }
    }
}
