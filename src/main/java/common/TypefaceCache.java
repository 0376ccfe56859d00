package common;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class TypefaceCache {

    // Typefaces already loaded, keyed by asset path
    private static final Hashtable<String, Typeface> TYPEFACE_CACHE = new Hashtable<>();

    /**
     * Helper method to return a Typeface object.  If it's contained in the
     * TYPEFACE_CACHE, it is returned from there.  If it doesn't exist,
     * a new object is created and stored in the cache and returned.
     *
     * @param ctx      Context to load the typeface from (but only during the first
     *                 initialization).
     * @param fontName font name or typeface in assets
     * @return Typeface
     */
    public static Typeface loadTypeface(Context ctx, String fontName) {
        // Fall back to the default font when no usable name is given
        if (fontName == null || fontName.contains("null")) {
            // A name that merely contains "null" anywhere also falls back to the default font.
            fontName = ctx.getString(R.string.D11Font_Regular);
        }

        // Check and insert under the map's lock so two threads never load the same asset twice.
        synchronized (TYPEFACE_CACHE) {
            if (!TYPEFACE_CACHE.containsKey(fontName)) {
                Typeface typeface = Typeface.createFromAsset(ctx.getAssets(), fontName);
                TYPEFACE_CACHE.put(fontName, typeface);
            }
        }

        // Entries are never removed, so this read after the lock always finds the font.
        return TYPEFACE_CACHE.get(fontName);
    }
}
