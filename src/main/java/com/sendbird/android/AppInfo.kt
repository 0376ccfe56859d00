package com.sendbird.android

import com.google.gson.JsonObject

/**
 * The application's settings that the login response carries, as the server gives them. Written
 * from its caller (nothing in this copy reads one yet).
 */
class AppInfo internal constructor(private val response: JsonObject) {
    override fun toString(): String = "AppInfo($response)"
}
