package o;

import android.content.Context;

/** The screen helper under the name the self image message's binding calls it by (o.UiUtils'). */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return UiUtils.dpToPx(context, dp);
    }
}
