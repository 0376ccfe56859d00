package common;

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
}
