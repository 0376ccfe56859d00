/*
 * Turns epoch-millisecond timestamps into display strings. On API 24 and up, formatTime and
 * formatDate use locale-specific time and date formats from DateFormats. Below API 24 both use one
 * shared fallback format, so they give the same pattern on older devices. The one-argument
 * overloads use the default locale.
 */
package app;

import android.os.Build;
import android.text.format.DateUtils;

import java.util.Date;
import java.util.Locale;

public class DateFormatting {
    static String formatTime(long j, Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            return DateFormats.timeFormat(locale).format(new Date(j));
        }
        return DateFormats.fallbackFormat(locale).format(new Date(j));
    }

    public static String formatDateTime(long j) {
        // Flags: show year, no month day, UTC.
        return DateUtils.formatDateTime(null, j, 8228);
    }

    static String formatTime(long j) {
        return formatTime(j, Locale.getDefault());
    }

    static String formatDate(long j, Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            return DateFormats.dateFormat(locale).format(new Date(j));
        }
        return DateFormats.fallbackFormat(locale).format(new Date(j));
    }

    static String formatDate(long j) {
        return formatDate(j, Locale.getDefault());
    }
}
