/*
 * Handles the crash screen's two buttons: id 0 restarts the app through ErrorReportUtils with the
 * given config, and any other id closes the screen and ends the app's own process.
 */
package app.ui.listener;

import crash.ErrorReportUtils;

import setup.ErrorDialogConfig;

import android.os.Process;
import android.view.View;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

public final class CrashActionListener implements View.OnClickListener {
    public final int id;
    public final DefaultErrorActivity activity;
    public final ErrorDialogConfig config;

    public CrashActionListener(DefaultErrorActivity errorActivity, ErrorDialogConfig errorDialogConfig, int id) {
        this.id = id;
        this.activity = errorActivity;
        this.config = errorDialogConfig;
    }

    @Override
    public final void onClick(View view) {
        ErrorDialogConfig errorDialogConfig = this.config;
        DefaultErrorActivity errorActivity = this.activity;
        switch (this.id) {
            case 0:
                ErrorReportUtils.restartApplication(errorActivity, errorDialogConfig);
                return;
            default:
                // Finishes first, then kills this process; System.exit(10) is reached only if the
                // process is still alive.
                errorActivity.finish();
                Process.killProcess(Process.myPid());
                System.exit(10);
                return;
        }
    }
}
