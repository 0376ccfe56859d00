package o;

import android.content.Context;

/** The screen helper under the name the message bindings call it by (o.UiUtils'). */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return UiUtils.dpToPx(context, dp);
    }
}
