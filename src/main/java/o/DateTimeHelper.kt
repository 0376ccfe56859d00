package o

import java.util.Date

/** The current time, and the dates of notification payloads ("dd/MM/yyyy HH:mm:ss" strings, read by DateTimeUtils). */
object DateTimeHelper {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}

fun String.parseDate(pattern: String): Date = DateTimeUtils.parseDate(this, pattern)

fun currentTime(): Long = DateTimeHelper.now()
