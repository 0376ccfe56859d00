package o;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Supplies a drawable together with its bounds.
 */

public interface DrawableProvider {
    Drawable getDrawable();
    /**
     * Bounds that belong with the drawable from getDrawable.
     */
    Rect getBounds();
}
