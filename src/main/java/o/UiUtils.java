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
}
