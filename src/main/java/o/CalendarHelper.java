package o;

import java.util.Calendar;
import java.util.TimeZone;

/** The calendars of the date picker's weekday header (o/WeekdayAdapter): a calendar in UTC. */
public final class CalendarHelper {
    private CalendarHelper() {
    }

    public static Calendar newCalendar() {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    }
}
