/*
 * Draws a dimmed overlay across the whole view with a hole cut out around a target rectangle.
 * rebuildBitmap renders the overlay once into cachedBitmap, and dispatchDraw then copies that
 * bitmap to the screen on each draw. onLayout marks the cache dirty, so a new size or position
 * causes a rebuild on the next draw. The hole's shape, padding and corner radius are fixed at
 * construction, but targetRect can be reassigned.
 */
package so.plotline.insights.FlowViews.TooltipViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import core.ViewUtils;

public class HighlightView extends View {

    /**
     * Reassigning this does not set dirty, so also set dirty to true or the next draw keeps the
     * old hole.
     */
    public RectF targetRect;            // On-screen target coords
    public final float padding;
    public final int shape;
    public final int overlayColor;
    public final float cornerRadius;

    /**
     * Owned by this view: rebuildBitmap recycles the previous bitmap before creating its
     * replacement.
     */
    public Bitmap cachedBitmap;
    public boolean dirty = true;

    public HighlightView(Context context, RectF targetRect, int shape, float padding, int desiredColor, float radius) {
        super(context);
        this.targetRect = targetRect;
        this.padding = padding;
        this.shape = shape;
        this.overlayColor = desiredColor;
        this.cornerRadius = radius;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // If the view is “dirty” (or we haven’t built our bitmap yet), redraw into cachedBitmap
        if (dirty || cachedBitmap == null || cachedBitmap.isRecycled()) {
            rebuildBitmap();
        }
        // rebuildBitmap creates no bitmap while the measured size is zero, so this guard skips
        // drawing until then; dirty stays true and the rebuild is tried again on the next draw.
        if(cachedBitmap != null && !cachedBitmap.isRecycled()) {
            canvas.drawBitmap(cachedBitmap, 0, 0, null);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        dirty = true;
    }

    public final void rebuildBitmap() {
        int w = this.getMeasuredWidth();
        int h = this.getMeasuredHeight();
        if(w <= 0 || h <= 0)  {
            return;
        }
        if(cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
        }
        cachedBitmap = Bitmap.createBitmap(w,h, Bitmap.Config.ARGB_8888);
        Canvas offscreen = new Canvas(cachedBitmap);

        // Fill with semi-transparent overlay
        RectF overlayRect = new RectF(0, 0, w, h);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(overlayColor);
        paint.setAntiAlias(true);
        paint.setAlpha(Color.alpha(overlayColor));
        offscreen.drawRect(overlayRect, paint);

        // Now “punch out” the shape
        paint.setColor(Color.TRANSPARENT);
        // In SRC_OUT mode a fully transparent source turns every pixel the shape covers
        // transparent, which clears the overlay only inside the shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        RectF onscreenRect = ViewUtils.getViewRect(this);
        // Subtracting this view's own rect moves the target into bitmap coordinates, e.g. target
        // (100,200)-(300,260), view top-left (0,50) and padding 8 give drawRect
        // (92,142)-(308,218).
        float left = targetRect.left - onscreenRect.left;
        float top = targetRect.top - onscreenRect.top;
        RectF drawRect = new RectF(
                left - padding,
                top - padding,
                left + (targetRect.right - targetRect.left) + padding,
                top + (targetRect.bottom - targetRect.top) + padding
        );
        // 1 draws a plain rectangle, 2 a rounded rectangle using cornerRadius, and 0 or any other
        // value an oval inscribed in drawRect.
        switch (shape) {
            case 1:
                offscreen.drawRect(drawRect, paint);
                break;
            case 2:
                offscreen.drawRoundRect(drawRect, cornerRadius, cornerRadius, paint);
                break;
            case 0:
            default:
                offscreen.drawOval(drawRect, paint);
                break;
        }
        dirty = false;
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }
}
