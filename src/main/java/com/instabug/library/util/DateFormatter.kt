package com.instabug.library.util

import java.text.SimpleDateFormat
import java.util.Locale

/** Dates of the SDK's daily counts in other formats. */
object DateFormatter {
    /** A date as CurrentDateProvider gives it ("yyyy-MM-dd") in the given pattern; the date as is when it doesn't parse. */
    @JvmStatic
    fun format(date: String, pattern: String): String = runCatching {
        val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }.parse(date)!!
        SimpleDateFormat(pattern, Locale.US).format(parsed)
    }.getOrDefault(date)
}
