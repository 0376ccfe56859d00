package com.alralin.commons.storage

import android.content.Context

/** The SDK's own preferences (such as a bank's saved customer id); AlraLin.wipe clears them. */
class SharedPreferencesStorage(context: Context) {
    private val preferences = context.getSharedPreferences("alralin_sdk", Context.MODE_PRIVATE)

    fun get(key: String): String? = preferences.getString(key, null)

    fun set(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }
}
