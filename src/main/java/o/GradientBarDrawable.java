/*
 * Draws a horizontal progress bar. A full-width rounded track is painted with trackPaint, and over
 * it a rounded bar whose width is progress times the bounds width, filled with a left-to-right
 * gradient from startColor to endColor. Both bars are centred vertically at barHeight, with a
 * corner radius of half that height. The gradient shader is rebuilt whenever the bounds or either
 * colour changes, because it spans the bounds width. Alpha and colour filter are applied to both
 * paints.
 */
package o;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class GradientBarDrawable extends Drawable implements Drawable.Callback {
    public float barHeight;
    public float intrinsicHeight;
    public float cornerRadius;
    public int startColor;
    public int endColor;
    /**
     * Flag value 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final Paint trackPaint = new Paint(1);
    public final Paint progressPaint = new Paint(1);
    public final RectF rect = new RectF();

    public final Paint getTrackPaint() {
        return this.trackPaint;
    }
    /**
     * Fraction of the width that is filled. It is not clamped here.
     */
    public float progress = 0.9f;

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // Drawing happens in local coordinates from the bounds origin; restore undoes the
        // translation.
        canvas.translate(getBounds().left, getBounds().top);
        // For bounds 200×40 and barHeight 8, the track rect is (0, 16, 200, 24). With progress
        // 0.9, the second rect ends at x = 180.
        this.rect.set(0f, ((getBounds().height() / 2f)) - this.barHeight / 2f,
                getBounds().width(), (getBounds().height() / 2f) + (this.barHeight / 2f));
        canvas.drawRoundRect(this.rect, cornerRadius, cornerRadius, this.trackPaint);
        this.rect.set(0f, ((getBounds().height() / 2f)) - this.barHeight / 2f,
                getBounds().width() * progress, (getBounds().height() / 2f) + (this.barHeight / 2f));
        canvas.drawRoundRect(this.rect, cornerRadius, cornerRadius, this.progressPaint);
        canvas.restore();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) this.intrinsicHeight;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // Child invalidations are forwarded as a redraw of this drawable; scheduling callbacks do
        // nothing.
        invalidateSelf();
    }

    @Override
    public void onBoundsChange(android.graphics.Rect rect) {
        updateShader(rect);
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
    }

    @Override
    public void setAlpha(int alpha) {
        this.progressPaint.setAlpha(alpha);
        this.trackPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.progressPaint.setColorFilter(colorFilter);
        this.trackPaint.setColorFilter(colorFilter);
    }

    public final void setStartColor(int startColor) {
        // An unchanged colour skips rebuilding the shader. Nothing here requests a redraw.
        if (this.startColor == startColor)
            return;
        this.startColor = startColor;
        android.graphics.Rect bounds = getBounds();
        updateShader(bounds);
        return;
    }

    public final void setEndColor(int endColor) {
        if (this.endColor == endColor)
            return;
        this.endColor = endColor;
        android.graphics.Rect bounds = getBounds();
        updateShader(bounds);
        return;
    }

    public final void setBarHeight(float barHeight) {
        // Half the height gives semicircular ends; for example, height 8 gives radius 4.
        this.cornerRadius = barHeight / 2f;
        this.barHeight = barHeight;
        invalidateSelf();
    }

    public final void setIntrinsicHeight(float intrinsicHeight) {
        // Only stored. getIntrinsicHeight truncates it, so 12.7 reports 12.
        this.intrinsicHeight = intrinsicHeight;
    }

    public final void updateShader(android.graphics.Rect rect) {
        // The gradient starts at x = 0 rather than rect.left, which matches the translated canvas
        // in draw. CLAMP holds the end colours beyond the gradient span.
        this.progressPaint.setShader(new LinearGradient(0f, rect.exactCenterY(),
                rect.width(), rect.exactCenterY(), startColor, endColor, Shader.TileMode.CLAMP));
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
    }
}
