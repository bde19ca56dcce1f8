package support;

import app.ui.binding.UiHelper;
import util.ResUtil;

public final class AppUtil {
    // The one UiHelper behind the app's toast and progress dialog.
    public static final UiHelper notifier = new UiHelper(0);

    public static String getString(int id) {
        return ResUtil.getString(id);
    }
}
