/*
 * Handles the crash screen's buttons, chosen by kind. Kind 0 reads the crash details from the
 * activity's launching intent and shows them in a dialog. Any other kind rebuilds the crash config
 * from that same intent and restarts through CrashHelper.
 */
package app.tv.handlers;

import android.view.View;

import com.tornerix.android.gc.R;
import com.tornerix.android.tv.ui.activity.CrashActivity;

import java.util.Objects;

import app.tasks.DialogBuilder;
import config.CrashConfig;
import crash.CrashHelper;

public final class CrashClickListener implements View.OnClickListener {

    public final int kind;
    public final CrashActivity activity;

    public CrashClickListener(CrashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // No kind value is rejected: everything but 0 takes the restart branch.
        switch (kind) {
            case 0: {
                // Show the crash details in a dialog.
                DialogBuilder builder = new DialogBuilder(activity);
                builder.setTitle(R.string.crash_details_title);
                String details = CrashHelper.getDetails(activity, activity.getIntent());
                builder.params.message = details;
                builder.setPositiveButton(R.string.crash_details_close, null).create().show();
                return;
            }
            default: {
                CrashConfig config = CrashHelper.getConfig(activity.getIntent());
                // Throws NullPointerException here when the intent yields no config, so restart
                // never runs with a null config.
                Objects.requireNonNull(config);
                CrashHelper.restart(activity, config);
            }
        }
    }
}
