package o;

import android.content.Context;

/**
 * A text from the server may name one of the app's string resources; that resource's text (in
 * the user's language) stands in for the name.
 */
public final class StringResolver {
    private StringResolver() {
    }

    public static String resolve(Context context, String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        int id = context.getResources().getIdentifier(text, "string", context.getPackageName());
        return id == 0 ? text : context.getString(id);
    }

    /** The app's string [id] in the user's language, with its format arguments. */
    public static String getString(Context context, int id, Object... formatArgs) {
        return context.getString(id, formatArgs);
    }
}
