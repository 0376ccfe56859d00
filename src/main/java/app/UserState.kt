package app

/** The signed-in user as the trackers see them: the id and the properties sent with it. */
class UserState(private val userId: Long, private val properties: Map<String, Any?>) {
    fun userId(): Long = userId

    fun properties(): Map<String, Any?> = properties
}
