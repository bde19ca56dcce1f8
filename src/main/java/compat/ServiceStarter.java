/*
 * Hands the intent straight to Context.startForegroundService to start the service in the
 * foreground.
 */
package compat;

import android.content.Context;
import android.content.Intent;

public final class ServiceStarter {
    // API 26 and later.
    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
