package common

import com.app.dream11.chat.models.ChatContestCardSquad
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** An amount in rupees as the chat shows it (see formatAmount). */
fun Double.formatAmount(): String = formatAmount(this)

/**
 * A count or amount given as text, with Indian digit grouping ("10000" gives "10,000"); a text
 * that is not a number is given back as it is.
 */
fun String.formatCount(): String {
    val number = replace(",", "").trim().toDoubleOrNull() ?: return this
    return NumberFormat.getNumberInstance(Locale("en", "IN")).apply { maximumFractionDigits = 2 }.format(number)
}

/** The time in milliseconds of a UTC date given in the pattern; 0 when it doesn't parse. */
fun parseDate(pattern: String, date: String?): Long {
    if (date.isNullOrEmpty()) return 0L
    return try {
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(date)?.time ?: 0L
    } catch (e: java.text.ParseException) {
        0L
    }
}

/** The first squad of a contest card's match (the home side), null when it has none. */
fun squadOne(squads: List<ChatContestCardSquad>?): ChatContestCardSquad? = squads?.getOrNull(0)

/** The second squad of a contest card's match, null when it has fewer than two. */
fun squadTwo(squads: List<ChatContestCardSquad>?): ChatContestCardSquad? = squads?.getOrNull(1)
