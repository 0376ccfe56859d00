/*
 * Callback that receives a single Bitmap result through onBitmap.
 */
package o;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmap(Bitmap result);
}
