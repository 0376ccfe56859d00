package o;

import android.graphics.RectF;

/**
 * Computes one dimension from a rectangle.
 */
public interface DimensionFunction {
    float apply(RectF rectF);
}
