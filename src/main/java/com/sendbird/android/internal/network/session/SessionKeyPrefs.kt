package com.sendbird.android.internal.network.session

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.JsonParser
import com.google.gson.JsonObject

/**
 * The session key of the user signed in on this device, kept in the SDK's private preferences
 * (one user at a time: saving another user's key replaces it).
 */
internal class SessionKeyPrefs(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("com.sendbird.sdk.messaging.session_key_preference", Context.MODE_PRIVATE)

    fun saveSessionKey(userId: String, sessionKeyInfo: SessionKeyInfo) {
        preferences.edit()
            .putString(KEY_USER_ID, userId)
            .putString(KEY_SESSION_KEY_INFO, sessionKeyInfo.toJson().toString())
            .apply()
    }

    /** The key saved for this user, or null when none is saved or it is another user's. */
    fun decryptedSessionKey(userId: String): SessionKeyInfo? {
        if (preferences.getString(KEY_USER_ID, null) != userId) return null
        val saved = savedKey() ?: return null
        val json = runCatching { JsonParser.parseString(saved) }.getOrNull() as? JsonObject ?: return null
        return SessionKeyInfo.fromJson(json)
    }

    /** The saved key as stored, whoever it belongs to. */
    fun savedKey(): String? = preferences.getString(KEY_SESSION_KEY_INFO, null)

    fun clearAll() {
        preferences.edit().clear().apply()
    }

    private companion object {
        const val KEY_USER_ID = "user_id"
        const val KEY_SESSION_KEY_INFO = "session_key_info"
    }
}
