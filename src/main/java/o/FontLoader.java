/*
 * Loads asset typefaces and caches them per asset path in a static table. A null name, or one
 * containing "null", falls back to the regular-font resource string. Checking and inserting under
 * one lock creates each path's typeface at most once.
 */
package o;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;
import com.app.dream11Pro.R;

public class FontLoader {
    private static final Hashtable<String, Typeface> typeFaceCache;

    static {
        typeFaceCache = new Hashtable();
    }

    public static Typeface loadTypeface(Context context, String str) {
        String string;
        if (str == null || str.contains("null")) {
            string = context.getString(R.string.D11Font_Regular);
        } else {
            string = str;
        }
        Hashtable hashtable = typeFaceCache;
        synchronized (hashtable) {
            if (!hashtable.containsKey(string)) {
                hashtable.put(string, Typeface.createFromAsset(context.getAssets(), string));
            }
        }
        return (Typeface) hashtable.get(string);
    }
}
