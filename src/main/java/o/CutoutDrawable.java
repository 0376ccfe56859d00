/*
 * A shape drawable that can leave a rectangular hole unpainted. While the cutout rectangle is
 * non-empty, drawShape clips that rectangle out of the canvas before drawing the shape, so the
 * area behind it shows through. The rectangle starts at all zeros, which counts as empty, and
 * clearCutout returns it to that state. Setting the same bounds again does not invalidate.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class CutoutDrawable extends MaterialShapeDrawable {
    private final RectF cutoutBounds;
    private final Paint cutoutPaint;

    CutoutDrawable() {
        this((ShapeAppearanceModel) null);
    }

    public CutoutDrawable(ShapeAppearanceModel shapeAppearance) {
        // A null appearance falls back to a default ShapeAppearanceModel.
        super(shapeAppearance == null ? new ShapeAppearanceModel() : shapeAppearance);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.cutoutPaint = new Paint(1);
        initPaint();
        this.cutoutBounds = new RectF();
    }

    private void initPaint() {
        this.cutoutPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.cutoutPaint.setColor(-1);
        this.cutoutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    protected void drawShape(Canvas canvas, Paint paint, Path path, RectF bounds) {
        // RectF.isEmpty is true when width or height is zero or less, so the all-zero state and
        // inverted bounds both draw the plain shape.
        if (this.cutoutBounds.isEmpty()) {
            super.drawShape(canvas, paint, path, bounds);
            return;
        }
        // The save/restore pair keeps the clip from leaking into later drawing on the same canvas.
        canvas.save();
        // clipOutRect exists from API 26; older versions get the same result through clipRect with
        // the DIFFERENCE op.
        if (Build.VERSION.SDK_INT >= 26) {
            canvas.clipOutRect(this.cutoutBounds);
        } else {
            canvas.clipRect(this.cutoutBounds, Region.Op.DIFFERENCE);
        }
        super.drawShape(canvas, paint, path, bounds);
        canvas.restore();
    }

    public boolean hasCutout() {
        return !this.cutoutBounds.isEmpty();
    }

    void setCutoutBounds(float f, float f2, float f3, float f4) {
        // Redraw is requested only when at least one coordinate differs from the stored bounds.
        if (f != this.cutoutBounds.left || f2 != this.cutoutBounds.top || f3 != this.cutoutBounds.right || f4 != this.cutoutBounds.bottom) {
            this.cutoutBounds.set(f, f2, f3, f4);
            invalidateSelf();
        }
    }

    public void setCutoutBounds(RectF rectF) {
        setCutoutBounds(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

    public void clearCutout() {
        // All zeros make the rectangle empty, so hasCutout turns false and drawShape takes the
        // unclipped path.
        setCutoutBounds(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
