package o

import android.util.Patterns
import java.util.regex.Pattern

/** The links typed in a chat message. */
object UrlUtils {
    val URL_PATTERN: Pattern = Patterns.WEB_URL

    /** The first link in [text], or null when it holds none. */
    fun extractUrl(text: String): String? {
        val matcher = URL_PATTERN.matcher(text)
        return if (matcher.find()) matcher.group() else null
    }
}

/** The link a sent message holds. */
fun String.isChatListH2hEnabled(): String? = UrlUtils.extractUrl(this)
