package common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as the chat shows them. */
object DateUtils {
    /** The date in the pattern, in the device's time zone ("dd MMMM, hh:mm aaa" gives "05 March, 07:30 pm"). */
    @JvmStatic
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
