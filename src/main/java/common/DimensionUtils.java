package common;

import android.content.Context;
import android.content.res.Resources;

/**
 * Converts density-independent sizes to pixels with the system's display metrics.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    /** Rounded to the nearest pixel: 4dp at density 2.75 is 11 px. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** The size in pixels of the context's display: 50dp at density 3 is 150. */
    public static float toPixels(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
