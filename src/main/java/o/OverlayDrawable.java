/*
 * Delegating drawable that draws an optional overlay on top of its content, sized to its own
 * bounds. It also tells a listener about visibility changes and about each draw. Nothing is drawn
 * while it is invisible. The intrinsic size is reported as -1, so the bounds it is given decide
 * its size.
 */
package o;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class OverlayDrawable extends DelegatingDrawable implements VisibilityAware {
    private VisibilityListener callback;
    Drawable overlayDrawable;

    public OverlayDrawable(Drawable drawable) {
        super(drawable);
        this.overlayDrawable = null;
    }

    @Override
    public void setInterpolatorCallback(VisibilityListener visibilityListener) {
        this.callback = visibilityListener;
    }

    @Override
    public boolean setVisible(boolean z, boolean z2) {
        VisibilityListener visibilityListener = this.callback;
        if (visibilityListener != null) {
            // The listener hears the new visibility before the base class applies it.
            visibilityListener.onVisibilityChanged(z);
        }
        return super.setVisible(z, z2);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isVisible()) {
            return;
        }
        VisibilityListener visibilityListener = this.callback;
        if (visibilityListener != null) {
            visibilityListener.onDraw();
        }
        super.draw(canvas);
        Drawable drawable = this.overlayDrawable;
        if (drawable != null) {
            // The bounds are copied at every draw, so the overlay follows size changes.
            drawable.setBounds(getBounds());
            this.overlayDrawable.draw(canvas);
        }
    }

    public void setOverlay(Drawable drawable) {
        this.overlayDrawable = drawable;
        // Redraws so that a new or removed overlay shows at once.
        invalidateSelf();
    }

    @Override
    public int getIntrinsicHeight() {
        return -1;
    }

    @Override
    public int getIntrinsicWidth() {
        return -1;
    }
}
