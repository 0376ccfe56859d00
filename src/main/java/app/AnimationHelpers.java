package app;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class AnimationHelpers {
    public static final TimeInterpolator DECELERATE = new DecelerateInterpolator();
    public static final TimeInterpolator FAST_OUT_LINEAR_IN = new FastOutLinearInInterpolator();
    public static final TimeInterpolator FAST_OUT_SLOW_IN = new FastOutSlowInInterpolator();
    public static final TimeInterpolator LINEAR = new LinearInterpolator();
    public static final TimeInterpolator LINEAR_OUT_SLOW_IN = new LinearOutSlowInInterpolator();

    /**
     * Rounds to the nearest int. For example, 10 to 20 at 0.25 gives 10 + round(2.5) = 13.
     */
    public static int lerpInt(int i, int i2, float f) {
        return i + Math.round(f * ((float) (i2 - i)));
    }

    /**
     * Maps f5 from f3..f4 onto f..f2 and holds the end values outside that range; for example,
     * f3=0, f4=10, f5=5 gives the midpoint.
     */
    public static float interpolateClamped(float f, float f2, float f3, float f4, float f5) {
        if (f5 < f3) {
            return f;
        }
        if (f5 > f4) {
            return f2;
        }
        return lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    /**
     * Not clamped, so an f3 outside 0..1 extrapolates.
     */
    public static float lerp(float f, float f2, float f3) {
        return f + (f3 * (f2 - f));
    }
}
