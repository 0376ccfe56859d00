/*
 * Abstract base for drawers tied to a spec type: subclasses supply canvas preparation, background
 * and segment drawing and intrinsic size, and validateAndPrepare checks the spec first.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class AbstractDrawer<S extends DrawingSpec> {
    protected DrawerHost paint;

    abstract void prepareCanvas(Canvas canvas, float value);

    abstract void drawBackground(Canvas canvas, Paint paint);

    abstract void drawSegment(Canvas canvas, Paint paint, float start, float end, int color);

    S keys;

    public abstract int getIntrinsicHeight();

    public abstract int getIntrinsicWidth();

    public AbstractDrawer(S keys) {
        this.keys = keys;
    }

    protected void setPaint(DrawerHost paint) {
        this.paint = paint;
    }

    /**
     * Validation runs before prepareCanvas, so subclasses prepare only with a spec that passed
     * validate().
     */
    void validateAndPrepare(Canvas canvas, float value) {
        this.keys.validate();
        prepareCanvas(canvas, value);
    }
}
