package common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Formats the dates that the app shows.
 */
public final class DateFormatter {
    private DateFormatter() {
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
