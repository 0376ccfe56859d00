package o;

import android.graphics.RectF;

/**
 * The visible area of a chart; measure gives the value that a rectangle stands for in it.
 */
public interface ViewPort {
    float measure(RectF rect);
}
