package o

/** Checks on text that may be missing. */
object StringChecks {
    /** True for null and for text of length 0. */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()
}
