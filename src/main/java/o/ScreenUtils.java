package o;

import android.content.Context;

/**
 * The screen measures the bindings of o/ read.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return AppUtils.dpToPx(context, dp);
    }
}
