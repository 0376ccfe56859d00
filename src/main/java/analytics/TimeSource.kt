package analytics

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The clock of the chat's analytics events. */
object TimeSource {
    /** Now, in milliseconds. */
    @JvmStatic
    fun timestamp(): Long = System.currentTimeMillis()

    /** A time in milliseconds as the events send it: UTC, ISO-8601 ("2026-03-05T14:00:00.000Z"). */
    @JvmStatic
    fun toEventTimestamp(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(millis))
}
