package common;

import android.content.Context;
import android.text.format.DateUtils;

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
}
