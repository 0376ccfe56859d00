/*
 * Draws a rounded-rectangle stroke inside its bounds, painted with a vertical linear gradient
 * whose colors are blended over a state-dependent tint. Changes to the width, tint or bounds set a
 * dirty flag, and draw rebuilds the shader only when that flag is set, so the gradient is made
 * once per change rather than on every frame. The shape model decides what is drawn. Only
 * round-rect shapes are stroked and padded, while other shapes still get an outline when their
 * path is convex. The constant state hands back this same instance instead of a copy.
 */
package o;

import static androidx.core.graphics.ColorUtils.compositeColors;
import static androidx.core.graphics.ColorUtils.setAlphaComponent;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;

/**
 * Draws a gradient stroke around the bounds of the given shape.
 */
class BorderDrawable extends Drawable {

    private final Paint paint;
    private final ShapeAppearancePathProvider pathProvider = ShapeAppearancePathProvider.getInstance();
    private final Path path = new Path();
    /**
     * Scratch objects reused by draw, getOutline and createGradient so they allocate nothing per
     * call. Their contents are overwritten on each use.
     */
    private final Rect tempRect = new Rect();
    private final RectF strokeBounds = new RectF();
    private final RectF bounds = new RectF();
    private final BorderConstantState constantState = new BorderConstantState();
    private ShapeAppearanceModel shapeAppearance;
    float borderWidth;
    private ColorStateList tintList;
    private int currentTint;
    /**
     * Starts true so the first draw builds the shader.
     */
    private boolean dirty = true;
    private int colorStart;
    private int colorMiddle;
    private int colorEnd;
    private int colorOuter;

    BorderDrawable(ShapeAppearanceModel model) {
        shapeAppearance = model;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Set the border width.
     */
    public void setBorderWidth(float borderWidth) {
        if (this.borderWidth != borderWidth) {
            this.borderWidth = borderWidth;
            // The stroke is 1.3333 times the border width. For example, a width of 3 gives a
            // stroke of about 4, and draw later insets by half of that.
            paint.setStrokeWidth(1.3333f * borderWidth);
            dirty = true;
            invalidateSelf();
        }
    }

    void setBorderTint(ColorStateList tint) {
        if (tint != null) {
            // Resolves the tint for the current state right away, falling back to the previous
            // tint. A null tint list keeps the old currentTint.
            currentTint = tint.getColorForState(getState(), currentTint);
        }
        tintList = tint;
        dirty = true;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    /**
     * Neither marks the gradient dirty nor invalidates, so new colors appear only after a width,
     * tint, bounds or state change triggers a rebuild.
     */
    void setColors(int colorStart, int colorMiddle, int colorEnd, int colorOuter) {
        this.colorStart = colorStart;
        this.colorMiddle = colorMiddle;
        this.colorEnd = colorEnd;
        this.colorOuter = colorOuter;
    }

    @Override
    public void draw(Canvas canvas) {
        if (dirty) {
            paint.setShader(createGradient());
            dirty = false;
        }

        // A stroke is centered on its path, so insetting by half its width keeps the whole stroke
        // inside the bounds.
        float strokeWidth = paint.getStrokeWidth() / 2.0f;
        copyBounds(tempRect);
        strokeBounds.set(tempRect);
        // The radius is capped at half the width. For example, a corner size of 40 on bounds 60
        // wide draws with radius 30.
        float radius = Math.min(shapeAppearance.getTopLeftCornerSize().getCornerSize(getRectF()),
                strokeBounds.width() / 2.0f);
        // Draws the ShapeAppearanceModel if it can be drawn.
        if (shapeAppearance.isRoundRect(getRectF())) {
            // Shapes that are not round rects draw nothing at all.
            strokeBounds.inset(strokeWidth, strokeWidth);
            canvas.drawRoundRect(strokeBounds, radius, radius, paint);
        }
    }

    @Override
    public void getOutline(Outline outline) {
        if (shapeAppearance.isRoundRect(getRectF())) {
            float cornerSize = shapeAppearance.getTopLeftCornerSize().getCornerSize(getRectF());
            // Uses the full bounds and the top-left corner size, without the stroke inset that
            // draw applies.
            outline.setRoundRect(getBounds(), cornerSize);
            return;
        }
        copyBounds(tempRect);
        strokeBounds.set(tempRect);
        // For other shapes, the path is computed at scale 1 over the bounds. A non-convex path
        // leaves the outline unset.
        pathProvider.calculatePath(shapeAppearance, 1.0f, strokeBounds, path);
        if (path.isConvex()) {
            outline.setConvexPath(path);
        }
    }

    @Override
    public boolean getPadding(Rect padding) {
        if (shapeAppearance.isRoundRect(getRectF())) {
            // Padding is the border width rounded to whole pixels, so 2.5 becomes 3. The method
            // returns true even when it leaves padding untouched for other shapes.
            int borderInPixel = Math.round(this.borderWidth);
            padding.set(borderInPixel, borderInPixel, borderInPixel, borderInPixel);
        }
        return true;
    }

    protected RectF getRectF() {
        bounds.set(getBounds());
        return bounds;
    }

    /**
     * Update the drawable's shape.
     */
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Any positive border width reports translucent, whatever the alpha.
        return (borderWidth > 0f) ? PixelFormat.TRANSLUCENT : PixelFormat.TRANSPARENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The gradient spans the bounds' top to bottom and scales by their height, so new bounds
        // need a rebuild.
        dirty = true;
    }

    @Override
    public boolean isStateful() {
        return (tintList != null && tintList.isStateful()) || super.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        if (tintList != null) {
            int newColor = tintList.getColorForState(state, currentTint);
            if (newColor != currentTint) {
                dirty = true;
                currentTint = newColor;
            }
        }
        if (dirty) {
            invalidateSelf();
        }
        // Returns dirty, which can also be true from an earlier change that has not been drawn
        // yet.
        return dirty;
    }

    private Shader createGradient() {
        Rect bounds = tempRect;
        copyBounds(bounds);
        // The border as a fraction of the height. For example, a width of 4 on a height of 100
        // gives stops at 0, 0.04, 0.5, 0.5, 0.96 and 1. The top half fades from the middle color
        // to clear, and the bottom half rises from a clear outer color, with a hard join at 0.5.
        float borderPercent = borderWidth / bounds.height();
        int[] gradientColors = {
                compositeColors(colorStart, currentTint),
                compositeColors(colorMiddle, currentTint),
                compositeColors(setAlphaComponent(colorMiddle, 0), currentTint),
                compositeColors(setAlphaComponent(colorOuter, 0), currentTint),
                compositeColors(colorOuter, currentTint),
                compositeColors(colorEnd, currentTint)};
        float[] gradientOffsets = {0.0f, borderPercent, 0.5f, 0.5f, 1f - borderPercent, 1f};
        // A purely vertical gradient; CLAMP repeats the end colors beyond the bounds.
        return new LinearGradient(0.0f, bounds.top, 0.0f, bounds.bottom,
                gradientColors, gradientOffsets, Shader.TileMode.CLAMP);
    }

    @Override
    public ConstantState getConstantState() {
        return constantState;
    }

    class BorderConstantState extends ConstantState {
        @Override
        public Drawable newDrawable() {
            // Every drawable obtained from this state is this same object, so they share paint,
            // shape and tint.
            return BorderDrawable.this;
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }
}
