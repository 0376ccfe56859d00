/*
 * Saves a translucent offscreen layer on a Canvas, choosing the saveLayerAlpha overload by
 * platform version.
 */
package o;

import android.graphics.Canvas;
import android.os.Build;

public class CanvasCompat {

    public static int saveLayerAlpha(Canvas canvas, float left, float top, float right, float bottom, int alpha) {
        // Above API 21 the flag-free overload is used; at 21 and below the ALL_SAVE_FLAG variant
        // is used.
        if (Build.VERSION.SDK_INT > 21) {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
        } else {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
        }
    }
}
