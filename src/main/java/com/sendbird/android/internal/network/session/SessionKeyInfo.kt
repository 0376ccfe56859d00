/*
 * Pairs a session key with its services and converts it to and from a flat JSON object, where the
 * services are stored as one comma-joined string of their values.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject

internal class SessionKeyInfo(
    val sessionKey: String,
    val services: List<Service>
) {
    fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("session_key", sessionKey)
            addProperty("services", services.joinToString(",") { it.value })
        }
    }

    companion object {
        fun fromJson(json: JsonObject): SessionKeyInfo? {
            val sessionKey = json.getStringOrNull("session_key")
            // Values that Service.from does not recognise are dropped, so "a,b" with one unknown
            // value gives a one-element list; if either field is missing, fromJson returns null.
            val services = json.getStringOrNull("services")?.split(",")?.mapNotNull {
                Service.from(it)
            }

            return if (sessionKey != null && services != null) {
                SessionKeyInfo(sessionKey, services)
            } else {
                null
            }
        }
    }
}
