package ui;

import android.app.Activity;
import android.widget.Toast;

import com.tornerix.android.gc.R;

public final class Notice {

    // Tells the user the settings were reset and the screen is about to close.
    public static void show(Activity activity) {
        Toast.makeText(activity, R.string.notice_reset, Toast.LENGTH_LONG).show();
    }
}
