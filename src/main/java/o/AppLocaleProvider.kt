package o

import com.app.dream11.localeManager.D11Locale

/** The app's current locale as o.StringLocalizer reads it: common.LocaleProvider's (English before the locale manager is set up). */
class AppLocaleProvider private constructor() {
    fun getCurrentLocale(): D11Locale = common.LocaleProvider.getInstance().getLocale()

    companion object {
        private val instance = AppLocaleProvider()

        fun getInstance(): AppLocaleProvider = instance
    }
}
