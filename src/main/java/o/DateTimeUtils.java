/*
 * Static helpers that turn epoch milliseconds into display strings and back, compare instants by
 * local calendar day, and keep a server clock value in ServerTimeStore. One shared, mutable time
 * pattern, set by setUse24HourFormat, feeds formatWithTimeFormat, formatDayMonth and
 * formatRelative, so a change affects every later call from any caller. The parsers fail in two
 * styles: the millisecond parsers return 0, and the Date parsers return the current time. Day
 * comparisons use the default time zone, while the Gmt-named methods set the formatter to GMT.
 */
package o;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtils {
    private static app.Logger logger = new app.Logger(DateTimeUtils.class);
    /**
     * Starts as the 12-hour pattern with an AM/PM marker until setUse24HourFormat(true) swaps in
     * the 24-hour pattern.
     */
    private static String timeFormat = "hh:mm aa";

    public static void setUse24HourFormat(boolean use) {
        if (use) {
            timeFormat = "HH:mm";
        } else {
            timeFormat = "hh:mm aa";
        }
    }

    private DateTimeUtils() {
    }

    /**
     * Only positive values are stored, so a reading of 0 or a negative reading leaves the
     * previously saved server time in place.
     */
    public static void saveServerTime(long serverTime) {
        if (serverTime > 0) {
            ServerTimeStore.getInstance().setTime(serverTime);
        }
    }

    public static long getServerTime() {
        return ServerTimeStore.getInstance().getTime().longValue();
    }

    /**
     * The string is read as GMT wall time, so the same text yields the same millis on every
     * device. A parse failure prints the stack trace and returns 0, which callers cannot tell
     * apart from the epoch.
     */
    public static long parseGmtMillis(String pattern, String value) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(value).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static String formatGmt(String pattern, long milliseconds) {
        Date date = new Date(milliseconds);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }

    /**
     * Uses the default time zone and locale, unlike formatGmt.
     */
    public static String format(String pattern, long milliseconds) {
        Date date = new Date(milliseconds);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    public static long parseMillis(String pattern, String value) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            return format.parse(value).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Expects milliseconds and a literal Z suffix. On any parse failure the error is logged and
     * the current time is returned instead of null.
     */
    public static Date parseIsoDate(String value) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(value);
        } catch (Exception e) {
            logger.logError(e);
            return new Date();
        }
    }

    /**
     * Falls back to the current time on failure, in the same way as parseIsoDate.
     */
    public static Date parseDate(String value, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            return sdf.parse(value);
        } catch (Exception e) {
            logger.logError(e);
            return new Date();
        }
    }

    /**
     * Reads the shared pattern on each call, so the output follows the latest setUse24HourFormat
     * choice.
     */
    public static String formatWithTimeFormat(long millis) {
        SimpleDateFormat format = new SimpleDateFormat(timeFormat, Locale.getDefault());
        return format.format(new Date(millis));
    }

    /**
     * Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. Because all three are compared
     * in the default time zone, 23:59 and 00:01 of the next day count as different days.
     */
    public static boolean isSameDay(long first, long second) {
        Calendar firstCal = Calendar.getInstance();
        firstCal.setTimeInMillis(first);
        Calendar secondCal = Calendar.getInstance();
        secondCal.setTimeInMillis(second);
        return firstCal.get(1) == secondCal.get(1) && firstCal.get(2) == secondCal.get(2) && firstCal.get(5) == secondCal.get(5);
    }

    /**
     * Moves a copy of now back one day with add on DAY_OF_MONTH, which rolls over month and year
     * boundaries. It then compares year, month and day in the same way as isSameDay.
     */
    public static boolean isYesterday(long value) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(value);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(5, -1);
        return cal.get(1) == yesterday.get(1) && cal.get(2) == yesterday.get(2) && cal.get(5) == yesterday.get(5);
    }

    /**
     * Checks today before yesterday. Anything older, or any instant in the future, falls through
     * to an abbreviated weekday, day and month in the default locale.
     */
    public static String formatRelativeDay(long millis, String sameDayText, String yesterdayText) {
        long currentTime = System.currentTimeMillis();
        if (isSameDay(millis, currentTime)) {
            return sameDayText;
        }
        if (isYesterday(millis)) {
            return yesterdayText;
        }
        SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM");
        return format.format(new Date(millis));
    }

    /**
     * Wraps formatDate, so an invalid pattern yields an empty string rather than an exception.
     */
    public static String formatSafe(long milliseconds, String format) {
        try {
            return formatDate(new Date(milliseconds), format);
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatDate(Date date, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Sets HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND (fields 11 to 14) to zero to get local
     * midnight. For example, an instant at 14:35:20.123 becomes 00:00:00.000 of the same local
     * day. A null argument throws NullPointerException on unboxing.
     */
    public static Long startOfDay(Long timeMillis) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(timeMillis.longValue());
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        long millisInSecond = 1000;
        // Dividing and then multiplying by 1000 truncates to whole seconds. Since the milliseconds
        // are already cleared, the value stays the same.
        long dateInSeconds = (calendar.getTime().getTime() / millisInSecond) * millisInSecond;
        return Long.valueOf(dateInSeconds);
    }

    public static String formatDayMonth(long millis) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd MMM, " + timeFormat, Locale.getDefault());
            return format.format(new Date(millis));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Today shows only the time in the shared pattern, yesterday shows a fixed English word, and
     * anything else shows a two-digit day/month/year.
     */
    public static String formatRelative(long millis) {
        long currentTime = System.currentTimeMillis();
        if (isSameDay(millis, currentTime)) {
            return formatSafe(millis, timeFormat);
        }
        if (isYesterday(millis)) {
            return "Yesterday";
        }
        return formatSafe(millis, "dd/MM/yy");
    }

    /**
     * Returns how many whole seconds startDate lies after the stored server time. Integer division
     * truncates toward zero, so 5500 ms gives 5 and -1500 ms gives -1. Any exception while reading
     * the stored time yields 0.
     */
    public static Long secondsFromServerTime(long startDate) {
        try {
            long serverTime = getServerTime();
            long milliseconds = startDate - serverTime;
            long seconds = milliseconds / 1000;
            return Long.valueOf(seconds);
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Builds today's local midnight from the current time, so any instant at or after 00:00:00.000
     * today returns false.
     */
    public static boolean isBeforeToday(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.set(11, 0);
        cal.set(12, 0);
        cal.set(13, 0);
        cal.set(14, 0);
        return millis < cal.getTimeInMillis();
    }
}
