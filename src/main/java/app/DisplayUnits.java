package app;

import android.content.Context;

/** Density-independent sizes of the content in whole pixels (o.AppUtils's conversion, cut as its callers do). */
public final class DisplayUnits {
    private DisplayUnits() {
    }

    public static int toPixels(Context context, int dp) {
        return (int) o.AppUtils.dpToPx(context, dp);
    }
}
