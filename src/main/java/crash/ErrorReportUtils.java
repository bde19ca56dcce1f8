/*
 * Both methods only forward to CrashHelper, and getDetails gets the activity as its context.
 */
package crash;

import android.app.Activity;
import android.content.Intent;

import setup.ErrorDialogConfig;

// The crash library's names for CrashHelper's report and restart.
public final class ErrorReportUtils {

    public static String getErrorDetails(Activity activity, Intent intent) {
        return CrashHelper.getDetails(activity, intent);
    }

    public static void restartApplication(Activity activity, ErrorDialogConfig config) {
        CrashHelper.restart(activity, config);
    }
}
