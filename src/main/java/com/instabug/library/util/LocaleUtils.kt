package com.instabug.library.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Strings in the SDK's locale. */
object LocaleUtils {
    /** The string resource in the given locale (the context's own where none is given). */
    @JvmStatic
    fun getLocaleStringResource(locale: Locale?, resId: Int, context: Context): String {
        if (locale == null) return context.getString(resId)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration).getString(resId)
    }
}
