// Stand-in for androidx.media3: makes a new video surface on each surface texture it is given.
package androidx.media3.exoplayer.video.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SphericalGLSurfaceView {
    public Surface surface;

    public static void onSurfaceTextureAvailable(SphericalGLSurfaceView view, SurfaceTexture texture) {
        if (view.surface != null) view.surface.release();
        view.surface = new Surface(texture);
    }
}
