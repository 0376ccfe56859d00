package o;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats chat message times: the time of day shown on a message, and the day label shown with
 * it on the full image screen.
 */
public final class TimestampFormatter {
    private static final long ONE_MINUTE = 60_000L;

    private TimestampFormatter() {
    }

    public static String formatTimestamp(long timestamp) {
        return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(new Date(timestamp));
    }

    /** "just now" within a minute, "yesterday" for the day before today, else the date. */
    public static String formatTimestamp(long timestamp, String yesterday, String justNow) {
        long now = System.currentTimeMillis();
        if (now - timestamp >= 0 && now - timestamp < ONE_MINUTE) {
            return justNow;
        }
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(timestamp);
        Calendar previous = Calendar.getInstance();
        previous.setTimeInMillis(now);
        previous.add(Calendar.DAY_OF_YEAR, -1);
        if (day.get(Calendar.YEAR) == previous.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == previous.get(Calendar.DAY_OF_YEAR)) {
            return yesterday;
        }
        return new SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(new Date(timestamp));
    }
}
