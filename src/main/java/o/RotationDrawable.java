/*
 * Wraps another drawable and shows it rotated by a multiple of 90 degrees or mirrored by an
 * orientation code from 0 to 8. onBoundsChange builds the transform around the centre of the new
 * bounds and gives the wrapped drawable the bounds mapped back through its inverse, so that after
 * transforming it fills the given rectangle. draw concatenates the same matrix onto the canvas,
 * and the intrinsic sizes swap width and height when the result lies sideways. draw uses whatever
 * matrix the last bounds change left, which is identity before any.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RotationDrawable extends DelegatingDrawable {
    private final Matrix inverse = new Matrix();
    /**
     * Package-visible and shared by draw, onBoundsChange and transform.
     */
    final Matrix matrix = new Matrix();
    private int orientation;
    private int rotationDegrees;
    private final RectF bounds = new RectF();

    public RotationDrawable(Drawable drawable, int i, int i2) {
        super(drawable);
        // Rotation is rounded down to a multiple of 90; an orientation outside 0..8 falls back to 0.
        this.rotationDegrees = i - (i % 90);
        this.orientation = (i2 < 0 || i2 > 8) ? 0 : i2;
    }

    @Override
    public void draw(Canvas canvas) {
        int i = this.rotationDegrees;
        // With no positive rotation and orientation 0 or 1 the canvas is left untouched; otherwise
        // save and restoreToCount keep the concat from affecting later drawing.
        if (i > 0 || (this.orientation != 0 && this.orientation != 1)) {
            int save = canvas.save();
            canvas.concat(this.matrix);
            super.draw(canvas);
            canvas.restoreToCount(save);
            return;
        }
        super.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        // Orientations 5 and 7 and rotations of 90 or 270 lay the image sideways; for example
        // rotation 90 on a 100x50 drawable reports width 50.
        if (this.orientation == 5 || this.orientation == 7 || this.rotationDegrees % 180 != 0) {
            return super.getIntrinsicHeight();
        }
        return super.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        if (this.orientation == 5 || this.orientation == 7 || this.rotationDegrees % 180 != 0) {
            return super.getIntrinsicWidth();
        }
        return super.getIntrinsicHeight();
    }

    @Override
    protected void onBoundsChange(Rect rect) {
        Drawable current = getCurrent();
        if (this.rotationDegrees > 0 || (this.orientation != 0 && this.orientation != 1)) {
            // Codes 0, 1, 3, 6 and 8 take the default branch and use only rotationDegrees.
            switch (this.orientation) {
                case 2:
                    this.matrix.setScale(-1.0f, 1.0f);
                    break;
                case 4:
                    this.matrix.setScale(1.0f, -1.0f);
                    break;
                case 5:
                    this.matrix.setRotate(270.0f, rect.centerX(), rect.centerY());
                    this.matrix.postScale(1.0f, -1.0f);
                    break;
                case 7:
                    this.matrix.setRotate(270.0f, rect.centerX(), rect.centerY());
                    this.matrix.postScale(-1.0f, 1.0f);
                    break;
                default:
                    this.matrix.setRotate(this.rotationDegrees, rect.centerX(), rect.centerY());
                    break;
            }
            // The wrapped drawable gets the bounds mapped back through the inverse transform.
            this.inverse.reset();
            this.matrix.invert(this.inverse);
            this.bounds.set(rect);
            this.inverse.mapRect(this.bounds);
            // Coordinates are truncated to int; for example bounds 0,0,100,50 rotated 90 about
            // (50,25) map back to 25,-25,75,75.
            current.setBounds((int) this.bounds.left, (int) this.bounds.top, (int) this.bounds.right, (int) this.bounds.bottom);
            return;
        }
        current.setBounds(rect);
    }

    @Override
    public void transform(Matrix matrix) {
        // The caller's matrix gets the parent's transform first, then this drawable's matrix
        // pre-concatenated unless it is identity, so mapped points include the rotation.
        applyTransform(matrix);
        if (!this.matrix.isIdentity()) {
            matrix.preConcat(this.matrix);
        }
    }
}
