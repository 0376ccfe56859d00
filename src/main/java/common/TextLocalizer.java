package common;

import android.content.Context;

/**
 * The app's texts in the user's language. The texts are written in English, the app's default
 * language, and no other language's texts are shipped, so a text stands as it is.
 */
public final class TextLocalizer {
    private TextLocalizer() {
    }

    public static String localize(Context context, String text) {
        return text;
    }
}
