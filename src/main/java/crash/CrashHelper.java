/*
 * Routes uncaught main-thread exceptions to CrashActivity. install sets a handler that packs the
 * stack trace and a CrashConfig into the intent, starts the activity in a fresh task and ends the
 * process. getDetails and getConfig read those extras back from that intent, and restart opens the
 * configured activity in a new task.
 */
package crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.tornerix.android.tv.ui.activity.CrashActivity;

import config.CrashConfig;
import setup.ErrorDialogConfig;

// An uncaught exception on the main thread opens CrashActivity with the stack trace and config.
public final class CrashHelper {
    /**
     * These extra keys are shared by the intent that install builds and by the readers below.
     */
    public static final String EXTRA_STACK_TRACE = "crash_stack_trace";
    public static final String EXTRA_CONFIG = "crash_config";

    public static void install(Context context, Class<? extends Activity> restartActivityClass) {
        Context app = context.getApplicationContext();
        // Only the main thread's handler is replaced; other threads keep their own.
        Looper.getMainLooper().getThread().setUncaughtExceptionHandler((thread, error) -> {
            CrashConfig config = new CrashConfig();
            config.restartActivityClass = restartActivityClass;
            // NEW_TASK is required to start an activity from the application context, and
            // CLEAR_TASK drops the activities already in that task.
            app.startActivity(new Intent(app, CrashActivity.class)
                    .putExtra(EXTRA_STACK_TRACE, Log.getStackTraceString(error))
                    .putExtra(EXTRA_CONFIG, config)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            // The failing process is ended right after the start request; exit(10) runs only if
            // killProcess returns.
            Process.killProcess(Process.myPid());
            System.exit(10);
        });
    }

    public static String getDetails(Context context, Intent intent) {
        // The version stays "?" when the package lookup throws; a null versionName prints as
        // "null".
        String version = "?";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception ignored) {
        }
        return "Build version: " + version + "\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")\n\nStack trace:\n"
                + intent.getStringExtra(EXTRA_STACK_TRACE);
    }

    public static CrashConfig getConfig(Intent intent) {
        return (CrashConfig) intent.getSerializableExtra(EXTRA_CONFIG);
    }

    public static void restart(Activity activity, ErrorDialogConfig config) {
        activity.finish();
        activity.startActivity(new Intent(activity, config.restartActivityClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
