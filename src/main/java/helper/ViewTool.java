package helper;

import com.tornerix.android.tv.ui.custom.CustomSeekView;

public final class ViewTool {
    // Back to the start, nothing buffered.
    public static void reset(CustomSeekView seek) {
        seek.setProgress(0);
        seek.setSecondaryProgress(0);
    }
}
