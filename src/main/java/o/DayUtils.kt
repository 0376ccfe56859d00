package o

import java.util.Calendar

/** The day that a message's time falls on (the start of that day, local time, in ms): the chat window's section key. */
object DayUtils {
    fun dayOf(timestamp: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    fun getDateSectionTimeStamp(timestamp: Long): Long = dayOf(timestamp)
}

typealias ChatDateUtils = DayUtils
typealias SectionedMessages<K, V> = common.SectionedList<K, V>
typealias ChatMessageSection<K, V> = common.SectionedList.Section<K, V>
