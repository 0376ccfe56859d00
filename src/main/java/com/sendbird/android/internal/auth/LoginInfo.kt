/*
 * Holds the login response: each field is parsed once, at construction, from the same JsonObject
 * into the user, session keys, connection config, app info and enabled services. Being a data
 * class, equality compares only context and json.
 */
package com.sendbird.android.internal.auth

import com.sendbird.android.AppInfo
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.connection.ConnectionConfig
import com.sendbird.android.internal.utils.getAsStringList
import com.sendbird.android.internal.utils.getLongOrDefault
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject
import com.sendbird.android.user.User

internal data class LoginInfo(
    val context: SendbirdContext,
    val json: JsonObject
) {
    val user = User(context, json)

    val sessionKey: String? = json.getStringOrNull("key")

    val eKey: String? = json.getStringOrNull("ekey")

    val newKey: String? = json.getStringOrNull("new_key")

    val connectionConfig = ConnectionConfig(json)

    val appInfo = AppInfo(json)

    /**
     * Falls back to 0 when the response lacks this field.
     */
    val deviceTokenLastDeletedAt = json.getLongOrDefault("device_token_last_deleted_at", 0L)

    /**
     * Entries that Service.from maps to null are dropped, so unknown service names never appear
     * here.
     */
    val services = json.getAsStringList("services", emptyList()).mapNotNull { Service.from(it) }
}
