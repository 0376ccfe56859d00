package o;

import android.content.Context;

/** The screen helper (o.UiUtils') of the self image message's binding. */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return UiUtils.dpToPx(context, dp);
    }
}
