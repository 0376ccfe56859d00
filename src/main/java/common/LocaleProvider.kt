package common

import app.LocaleManagerImpl
import com.app.dream11.localeManager.D11Locale

/** The app's locale as the screens read it: the locale manager's, English before it is set up. */
class LocaleProvider private constructor() {
    fun getLocale(): D11Locale = LocaleManagerImpl.getInstanceOrNull()?.defaultLocale ?: D11Locale.ENGLISH

    companion object {
        private val instance = LocaleProvider()

        @JvmStatic
        fun getInstance(): LocaleProvider = instance
    }
}
