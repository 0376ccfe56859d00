/*
 * A single method that turns a RectF into a float measure.
 */
package app;

import android.graphics.RectF;

public interface RectFMeasurer {
  float measure(RectF paramRectF);
}
