/*
 * Draws a filled anti-aliased triangle, pointing in one of four directions, over a transparent
 * background. The triangle Path is rebuilt from the bounds whenever they change, and draw builds
 * it lazily if none exists yet. Color, alpha and color filter all go to the one Paint used for the
 * fill.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

public class PolygonDrawable extends ColorDrawable {
    public final int background = Color.TRANSPARENT;
    /**
     * Direction code read by buildPath, 0 to 3; any other value leaves the path empty, so nothing
     * is filled.
     */
    public final int shape;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until the first bounds change or draw; buildPath replaces it with a new Path rather
     * than editing it.
     */
    public Path path;

    public PolygonDrawable(int color, int shape) {
        this.paint.setColor(color);
        this.shape = shape;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(this.background);
        // Covers a draw that happens before onBoundsChange has run, building the path from the
        // current bounds.
        if (this.path == null) {
            this.buildPath(this.getBounds());
        }

        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public int getOpacity() {
        // With a color filter set, the result is reported as translucent whatever the paint color
        // is.
        if (this.paint.getColorFilter() != null) {
            return -3;
        } else {
            // The unsigned shift isolates the alpha byte as 0..255. For example, 0x80FF0000 gives
            // 128, which is translucent (-3). 255 is also translucent (-3), since the triangle
            // never covers the whole bounds, and 0 gives transparent (-2).
            switch (this.paint.getColor() >>> 24) {
                case 255:
                    return -3;
                case 0:
                    return -2;
                default:
                    return -3;
            }
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.buildPath(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    /**
     * Only the triangle's paint takes the color; ColorDrawable's own color is not updated, and the
     * background stays transparent.
     */
    @Override
    public void setColor(int color) {
        this.paint.setColor(color);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    // Triangle pointing left (0), up (1), right (2) or down (3).
    public final void buildPath(Rect bounds) {
        synchronized(this) {
            this.path = new Path();
            switch (this.shape) {
                case 0:
                    // Example with 100x60 bounds: the vertices are (100,60), (0,30) and (100,0),
                    // so the tip touches the left edge.
                    this.path.moveTo((float)bounds.width(), (float)bounds.height());
                    this.path.lineTo(0.0F, bounds.height() / 2);
                    this.path.lineTo((float)bounds.width(), 0.0F);
                    this.path.lineTo((float)bounds.width(), (float)bounds.height());
                    break;
                case 1:
                    this.path.moveTo(0.0F, (float)bounds.height());
                    // Integer division happens before the float conversion, so an odd width such
                    // as 101 puts the apex at 50, not 50.5.
                    this.path.lineTo(bounds.width() / 2, 0.0F);
                    this.path.lineTo((float)bounds.width(), (float)bounds.height());
                    this.path.lineTo(0.0F, (float)bounds.height());
                    break;
                case 2:
                    this.path.moveTo(0.0F, 0.0F);
                    this.path.lineTo((float)bounds.width(), bounds.height() / 2);
                    this.path.lineTo(0.0F, (float)bounds.height());
                    this.path.lineTo(0.0F, 0.0F);
                    break;
                case 3:
                    this.path.moveTo(0.0F, 0.0F);
                    this.path.lineTo(bounds.width() / 2, (float)bounds.height());
                    this.path.lineTo((float)bounds.width(), 0.0F);
                    this.path.lineTo(0.0F, 0.0F);
            }

            this.path.close();
        }
    }
}
