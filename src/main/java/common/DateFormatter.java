package common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Locale;

/**
 * Formats the dates that the app shows.
 */
public class DateFormatter {
    protected DateFormatter() {
    }

    /** The date in the pattern, in the zone (UTC when none is given). */
    public static String format(Date date, String pattern, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(zone == null ? TimeZone.getTimeZone("UTC") : zone);
        return format.format(date);
    }

    /** As format(date, pattern, zone); the mask marks arguments given by default (none is read). */
    public static String format(Date date, String pattern, TimeZone zone, int defaultsMask) {
        return format(date, pattern, zone);
    }

    /** The date the text gives in the pattern, in the zone (UTC when none is given); null when it doesn't parse. */
    public static Date parse(String text, String pattern, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(zone == null ? TimeZone.getTimeZone("UTC") : zone);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The header above a day's chat messages: the today label for a date of the current day, the
     * yesterday label for the day before, else the date as "12 Mar 2024"; no date gives "".
     */
    public static String formatDateHeader(Long date, String today, String yesterday) {
        if (date == null) {
            return "";
        }
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(date);
        Calendar now = Calendar.getInstance();
        if (sameDay(day, now)) {
            return today;
        }
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(day, now)) {
            return yesterday;
        }
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(day.getTime());
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
