/*
 * Computes a length as a fixed fraction of a rectangle's height; for example, ratio 0.5 on a RectF
 * 200 pixels tall gives 100.
 */
package o;

import android.graphics.RectF;

import java.util.Arrays;

public final class HeightScale implements DimensionFunction {
    private final float ratio;

    public HeightScale(float f) {
        this.ratio = f;
    }

    @Override
    public float apply(RectF rectF) {
        return this.ratio * rectF.height();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeightScale)) {
            return false;
        }
        // Two instances are equal exactly when their ratios are equal, and hashCode is likewise
        // built from the ratio alone.
        return this.ratio != ((HeightScale) obj).ratio ? false : true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.ratio)});
    }
}
