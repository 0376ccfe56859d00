/*
 * Measures a rectangle with the view port and passes the value to transformAt, which does nothing
 * here unless a subclass overrides it.
 */
package o;

import android.graphics.RectF;

public class RectTransformer {
    public void transformAt(ChartTransformer transformer, float originX, float originY, float value) {
    }

    public void transform(ChartTransformer transformer, float originX, float originY, RectF rect, ViewPort viewPort) {
        transformAt(transformer, originX, originY, viewPort.measure(rect));
    }
}
