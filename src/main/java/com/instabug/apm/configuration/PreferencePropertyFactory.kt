package com.instabug.apm.configuration

import android.content.SharedPreferences
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

/**
 * Makes the APM settings that its configurations persist, each in the given preferences under its
 * key.
 */
class PreferencePropertyFactory(private val preferences: () -> SharedPreferences?) {
    fun <T> create(key: String, defaultValue: T): PreferencesProperty<T> =
        PreferencesProperty(key, defaultValue, preferences)
}
