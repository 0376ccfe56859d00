/*
 * Builds locale-aware formats from java.text.DateFormat: a short time, a medium date, or a medium
 * date with a short time, each call returning a new instance.
 */
package app;

import java.text.DateFormat;
import java.util.Locale;

/**
 * The locale's formats for times, dates, and both together.
 */
final class DateFormats {
    private DateFormats() {
    }

    static DateFormat timeFormat(Locale locale) {
        return DateFormat.getTimeInstance(DateFormat.SHORT, locale);
    }

    static DateFormat dateFormat(Locale locale) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
    }

    static DateFormat fallbackFormat(Locale locale) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale);
    }
}
