/*
 * Takes bitmaps back for reuse, and frees memory fully or by trim level.
 */
package pool;

import android.graphics.Bitmap;

public interface BitmapRecyclerPool {
    void recycle(Bitmap bitmap);

    void clearMemory();

    void trimMemory(int level);
}
