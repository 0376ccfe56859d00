/*
 * Callback pair notified with a Drawable when it is shown or hidden.
 */
package o;

import android.graphics.drawable.Drawable;

public interface DrawableVisibilityListener {

    void onDrawableShown(Drawable drawable);

    void onDrawableHidden(Drawable drawable);
}
