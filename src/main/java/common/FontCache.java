package common;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The name the app's widgets load their fonts under; TypefaceCache holds them.
 */
public final class FontCache {
    private FontCache() {
    }

    public static Typeface getTypeface(Context context, String fontName) {
        return TypefaceCache.loadTypeface(context, fontName);
    }
}
