// Stand-in for androidx.media3: follows the refresh rate of the default display.
package androidx.media3.exoplayer.video;

import android.view.Display;

public final class VideoFrameReleaseHelper {
    public float refreshRate;

    public interface DisplayHelper {
        interface Listener {
            void onDefaultDisplayChanged(Display display);
        }
    }

    // No display leaves the rate unknown (0).
    public static void updateDefaultDisplay(VideoFrameReleaseHelper helper, Display display) {
        helper.refreshRate = display == null ? 0 : display.getRefreshRate();
    }
}
