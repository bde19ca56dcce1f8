package bitmap;

import android.graphics.Bitmap;

public interface BitmapAllocator {
    Bitmap allocate(int width, int height, Bitmap.Config config);

    // May hand back a bitmap whose pixels are not cleared.
    Bitmap allocateDirty(int width, int height, Bitmap.Config config);
}
