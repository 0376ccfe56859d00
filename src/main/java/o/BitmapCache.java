package o;

import android.graphics.Bitmap;

/**
 * A pool of bitmaps: obtain gives one of the size and config asked for, release hands one back.
 */
public interface BitmapCache {
    Bitmap obtain(int width, int height, Bitmap.Config config);

    void release(Bitmap bitmap);
}
