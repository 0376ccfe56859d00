/*
 * Exposes one accessor that supplies an Android Bitmap to its callers.
 */
package o;

import android.graphics.Bitmap;

public interface ExtraBinder
{
    Bitmap getBitmap();
}
