package com.sendbird.android

import com.google.gson.JsonObject

/**
 * The application's settings that the login response carries, as the server gives them.
 */
class AppInfo internal constructor(private val response: JsonObject) {
    override fun toString(): String = "AppInfo($response)"
}
