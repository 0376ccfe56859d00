package o

/** Checks on text that may be missing. */
object StringChecks {
    /** True for null and for text of length 0. */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !isEmpty(text)

    /** True for text that names a URI with a scheme (content://, file:// ...), not a bare file path. */
    @JvmStatic
    fun isUri(text: String): Boolean = android.net.Uri.parse(text).scheme != null
}
