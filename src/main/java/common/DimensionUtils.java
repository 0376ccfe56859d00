package common;

import android.content.Context;

/**
 * The dp-to-pixel conversions (o.ViewUtils's and o.AppUtils's).
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    /** Cut to whole pixels, as the callers of o.ViewUtils.dpToPx do: 4dp at density 2.75 is 11 px. */
    public static int dpToPx(int dp) {
        return (int) o.ViewUtils.dpToPx(dp);
    }

    public static float toPixels(Context context, float dp) {
        return o.AppUtils.dpToPx(context, dp);
    }
}
