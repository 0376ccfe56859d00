package common

import android.content.Context
import app.LocaleManager
import app.LocaleManagerImpl
import app.LocalePrefs

/** Gives an activity's base context the app's language (through the LocaleManager). */
class LocaleContextFactory private constructor(private val manager: LocaleManager) {
    fun wrap(base: Context): Context = manager.wrapContext(base)

    companion object {
        @JvmStatic
        fun create(prefs: LocalePrefs) = LocaleContextFactory(LocaleManagerImpl.getInstance(prefs))
    }
}
