package o

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The dates of notification payloads ("dd/MM/yyyy HH:mm:ss" strings) and the current time. */
object DateTimeHelper {
    @JvmStatic
    fun parse(text: String, pattern: String): Date = SimpleDateFormat(pattern, Locale.US).parse(text)!!

    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}

fun String.parseDate(pattern: String): Date = DateTimeHelper.parse(this, pattern)

fun currentTime(): Long = DateTimeHelper.now()
