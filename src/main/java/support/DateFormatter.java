package support;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A time (ms) as text in the given pattern. */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(String pattern, long timeMillis) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(timeMillis));
    }
}
