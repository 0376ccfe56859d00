/*
 * Makes a PreferencesProperty over the "instabug_crash" preferences, handing it a lambda that
 * finds those preferences from the application context.
 */
package com.instabug.crash.di

import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

/** A crash setting kept in the SDK's "instabug_crash" preferences. */
@Suppress("FunctionName")
fun <T> CrashPreferencesProperty(key: String, defaultValue: T): PreferencesProperty<T> =
    PreferencesProperty(key, defaultValue) {
        // Gives null while the SDK has no application context yet.
        Instabug.getApplicationContext()?.let { CoreServiceLocator.getInstabugSharedPreferences(it, "instabug_crash") }
    }
