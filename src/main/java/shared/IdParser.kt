package shared

/** Reads the numeric ids that JS passes as strings. */
object IdParser {
    /** Null for an id that is not a number. */
    @JvmStatic
    fun parseId(id: String): Long? = id.toLongOrNull()
}
