package common

/** Counts as the chat shows them. */
object NumberFormatUtil {
    fun formatCount(count: Int): String = if (count > 99) "99+" else count.toString()
}
