package common;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The Plotline carousel's drawable helpers: a colour check, and internal.ThemeUtils's tinted copy of
 * a drawable.
 */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** Whether Color.parseColor accepts the string, such as "#008000". */
    public static boolean isValidColor(String color) {
        return app.ColorValidator.isValidColor(color);
    }

    public static Drawable getTintedDrawable(Context context, int drawableRes, int color) {
        return internal.ThemeUtils.getTintedDrawable(context, drawableRes, color);
    }
}
