package common

import o.TimestampFormatter

/** A message's time as the chat's lists show it ("3:05 PM"). */
object TimeFormatter {
    @JvmStatic
    fun format(timestamp: Long): String = TimestampFormatter.formatTimestamp(timestamp)
}
