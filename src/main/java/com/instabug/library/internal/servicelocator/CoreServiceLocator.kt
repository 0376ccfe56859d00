package com.instabug.library.internal.servicelocator

import com.instabug.library.Instabug
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

/**
 * The core's settings, each kept in the SDK's "instabug" shared preferences under its key (the
 * default until something is stored). Written from the configurations that delegate to them.
 */
object CoreServiceLocator {
    @JvmStatic
    fun <T> corePref(key: String, defaultValue: T): PreferencesProperty<T> =
        PreferencesProperty(key, defaultValue) {
            Instabug.getApplicationContext()?.getSharedPreferences("instabug", 0)
        }

    /** A setting given as its key and default. */
    @JvmStatic
    fun <T> corePref(spec: Pair<String, T>): PreferencesProperty<T> = corePref(spec.first, spec.second)
}
