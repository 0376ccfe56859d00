/*
 * Static helpers for square layout params and for choosing an integer size between two bounds.
 * getSize reads only the width, while setSize writes the same value to both width and height.
 */
package o;

import android.view.ViewGroup;

public final class LayoutSizes {

    public static final int getSize(ViewGroup.LayoutParams params) {
        return getWidth(params);
    }

    public static final void setSize(ViewGroup.LayoutParams params, int size) {
        setSquare(params, size);
    }

    public static final int interpolateSize(kotlin.Pair pair, float progress) {
        return interpolatePair(pair, progress);
    }

    private static final int getWidth(ViewGroup.LayoutParams params) {
        return params.width;
    }

    // Applies the same size to both dimensions
    private static final void setSquare(ViewGroup.LayoutParams params, int size) {
        params.width = size;
        params.height = size;
    }

    private static final int interpolatePair(kotlin.Pair<Integer, Integer> pair, float progress) {
        return lerp(((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue(), progress);
    }

    private static final int lerp(int start, int end, float fraction) {
        // The product is truncated toward zero: 10 to 20 at 0.55 gives 10 + (int) 5.5 = 15.
        // Fractions outside 0 to 1 go past the bounds.
        return start + (int) ((end - start) * fraction);
    }

}
