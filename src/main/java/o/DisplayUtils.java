package o;

import android.content.Context;
import android.content.res.Resources;

/** The screen helper (o.UiUtils') of the message bindings. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return UiUtils.dpToPx(context, dp);
    }

    /** dp in pixels on this device's screen. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
