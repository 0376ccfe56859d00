package common;

import android.content.Context;

/**
 * The Plotline carousel's and story bar's size helpers: the height of the context's display, and
 * o.ViewUtils's dp conversion.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float dpToPx(float dp) {
        return o.ViewUtils.dpToPx(dp);
    }
}
