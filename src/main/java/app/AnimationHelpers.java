/*
 * Holds shared animation interpolator instances and small linear interpolation helpers for ints
 * and floats. interpolateClamped first holds the input inside its range and then passes the
 * normalized fraction to lerp.
 */
package app;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class AnimationHelpers {
    /**
     * Each interpolator is created once when the class loads and is reused by reference, not
     * allocated per animation.
     */
    public static final TimeInterpolator DECELERATE = new DecelerateInterpolator();
    public static final TimeInterpolator FAST_OUT_LINEAR_IN = new FastOutLinearInInterpolator();
    public static final TimeInterpolator FAST_OUT_SLOW_IN = new FastOutSlowInInterpolator();
    public static final TimeInterpolator LINEAR = new LinearInterpolator();
    public static final TimeInterpolator LINEAR_OUT_SLOW_IN = new LinearOutSlowInInterpolator();

    public static int lerpInt(int start, int end, float fraction) {
        // The difference is scaled as a float and rounded to the nearest int before it is added;
        // for example start=10, end=20, fraction=0.25 gives 10 + round(2.5) = 13.
        return start + Math.round(fraction * ((float) (end - start)));
    }

    /**
     * Maps value from rangeStart..rangeEnd onto from..to and holds the end values outside that range;
     * for example, rangeStart=0, rangeEnd=10, value=5 gives the midpoint.
     */
    public static float interpolateClamped(float from, float to, float rangeStart, float rangeEnd, float value) {
        if (value < rangeStart) {
            return from;
        }
        if (value > rangeEnd) {
            return to;
        }
        // The checks are strict, so a value equal to rangeStart or rangeEnd falls through to lerp
        // with fraction 0 or 1; for example from=0, to=100, range 0..10, value 2 gives 0 + 0.2 *
        // 100 = 20.
        return lerp(from, to, (value - rangeStart) / (rangeEnd - rangeStart));
    }

    /**
     * Not clamped, so a fraction outside 0..1 extrapolates.
     */
    public static float lerp(float from, float to, float fraction) {
        // For example from=10, to=20, fraction=1.5 gives 10 + 1.5 * 10 = 25.
        return from + (fraction * (to - from));
    }
}
