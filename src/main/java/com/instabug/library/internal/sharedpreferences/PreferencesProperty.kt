/*
 * Serves a typed setting as a Kotlin delegated property over shared preferences. The preferences
 * are fetched from the supplied lambda on each access, so the property can exist before any
 * Context does. On a read, the default's type picks the getter; on a write, the value's type picks
 * the putter.
 */
package com.instabug.library.internal.sharedpreferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A setting of the SDK stored in shared preferences under its key: it reads the default while
 * nothing is stored (or no preferences can be had yet), and clear() removes the stored value.
 */
class PreferencesProperty<T>(
    private val key: String,
    private val defaultValue: T,
    private val preferences: () -> SharedPreferences?
) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val prefs = preferences() ?: return defaultValue
        if (!prefs.contains(key)) return defaultValue
        // The default's runtime type picks the getter. A default of 5 (Int) reads through getInt;
        // a default of any other type, or null, is returned without reading.
        return when (defaultValue) {
            is Boolean -> prefs.getBoolean(key, defaultValue)
            is Int -> prefs.getInt(key, defaultValue)
            is Long -> prefs.getLong(key, defaultValue)
            is Float -> prefs.getFloat(key, defaultValue)
            is String -> prefs.getString(key, defaultValue)
            is Set<*> -> prefs.getStringSet(key, defaultValue as Set<String>)
            else -> defaultValue
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // While no preferences can be had, the write is dropped.
        val editor = preferences()?.edit() ?: return
        // A value with no matching putter, null included, removes the key, so the next read gives
        // the default.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
            else -> editor.remove(key)
        }
        // apply changes the in-memory preferences at once and writes to disk in the background.
        editor.apply()
    }

    fun clear() {
        preferences()?.edit()?.remove(key)?.apply()
    }
}
