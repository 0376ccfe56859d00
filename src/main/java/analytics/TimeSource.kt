package analytics

/** The clock of the chat's analytics events. */
object TimeSource {
    /** Now, in milliseconds. */
    @JvmStatic
    fun timestamp(): Long = System.currentTimeMillis()

    /** The time left until a moment in milliseconds (ms; negative once it is past), as the events send it. */
    @JvmStatic
    fun toEventTimestamp(millis: Long): Long = millis - timestamp()
}
