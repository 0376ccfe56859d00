package common;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.TypedValue;

/**
 * Small helpers shared by the app's screens and widgets.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * "5 minutes ago", "in 2 hours", ... for epoch milliseconds, to the minute.
     */
    public static String getRelativeTime(long time, Context context) {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * Density-independent pixels to pixels on the context's display.
     */
    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
