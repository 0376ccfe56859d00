package o

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The stored chat data that automation builds read instead of the chat server (MobitoSendbird):
 * the user, the chat list, channels and messages, each under its key.
 */
object SendbirdStore {
    private val store = JsonObject()

    @JvmStatic
    fun getJsonObject(key: String): JsonObject? = store.getAsJsonObject(key)

    @JvmStatic
    fun getJsonArray(key: String): JsonArray = store.getAsJsonArray(key) ?: JsonArray()

    /** The device the stored data is served to (automation and performance builds). */
    @JvmStatic
    fun setDeviceId(deviceId: String) {
        store.addProperty("device_id", deviceId)
    }

    @JvmStatic
    fun getChannelJsonObject(key: String): JsonObject? = getJsonObject(key)
}
