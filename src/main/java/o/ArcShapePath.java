package o;

import com.google.android.material.shape.ShapePath;

/** Material's ShapePath: valueOf starts the path, $values adds an arc. */
public class ArcShapePath extends ShapePath {
    public void valueOf(float startX, float startY, float shadowStartAngle, float shadowEndAngle) {
        reset(startX, startY, shadowStartAngle, shadowEndAngle);
    }

    public void $values(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        addArc(left, top, right, bottom, startAngle, sweepAngle);
    }
}
