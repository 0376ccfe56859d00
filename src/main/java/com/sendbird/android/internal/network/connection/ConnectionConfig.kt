package com.sendbird.android.internal.network.connection

import com.google.gson.JsonObject

/**
 * The connection's settings that the login response carries, as the server gives them.
 */
internal class ConnectionConfig(private val response: JsonObject) {
    override fun toString(): String = "ConnectionConfig($response)"
}
