package o;

import java.util.Date;

/**
 * Reads the server's timestamps ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", UTC).
 */
public final class DateParser {
    private DateParser() {
    }

    public static Date parse(String text) {
        return common.DateFormatter.parse(text, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", null);
    }
}
