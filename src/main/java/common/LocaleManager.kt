package common

import android.content.Context
import app.LocaleManagerImpl
import com.app.dream11.localeManager.D11Locale

/**
 * The app's locale as JS reads and switches it and AppDataManager limits it (app.LocaleManagerImpl
 * over the language that the app's key-value storage keeps, which the screens apply when they start).
 */
class LocaleManager private constructor(private val manager: app.LocaleManager) {
    /** The language the screens show; ENGLISH while localisation is off. */
    fun getAppLocale(defaultLocale: D11Locale): D11Locale = manager.getLocaleOrDefault(defaultLocale)

    /** The language the user chose; ENGLISH while localisation is off. */
    fun getUserLocale(defaultLocale: D11Locale): D11Locale = manager.resolveLocale(defaultLocale)

    /** The user chose a language other than the one the screens show. */
    fun isLanguageChanged(): Boolean =
        manager.hasStoredLanguage() && getUserLocale(D11Locale.ENGLISH) != getAppLocale(D11Locale.ENGLISH)

    fun setLocalisationEnabled(enabled: Boolean) = manager.setEnabled(enabled)

    /** The languages the remote config turns off can't be chosen. */
    fun applyDisabledLanguages(context: Context, languages: List<String>?) {
        if (languages != null) manager.disableLanguages(context, languages)
    }

    companion object {
        @JvmStatic
        fun getInstance(): LocaleManager = LocaleManager(LocaleManagerImpl.getInstance(AppController().localeConfig))
    }
}
