package o;

import java.util.Locale;

/**
 * Formats text the same in every locale (o/PlaybackParameters' toString).
 */
public final class FormatUtil {

    private FormatUtil() {
    }

    public static String format(String format, Object[] args) {
        return String.format(Locale.US, format, args);
    }
}
