package o;

import shared.StringUtils;

/**
 * The helpers that the bindings of o/ call from their expressions.
 */
public final class UiUtils {
    private UiUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return StringUtils.isEmpty(text);
    }

    /** dp to pixels at the screen's density (8 dp is 16 px at density 2.0). */
    public static float dpToPx(android.content.Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
