package app

/** The chat SDK's key: the device's value stored under it (the key of the chat SDK's pushes). */
object SendBirdHelper {
    fun getKey(): String = "sendbird"
}
