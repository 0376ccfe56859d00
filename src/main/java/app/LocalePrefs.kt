package app

import common.KeyValueStorage

/** The locale settings kept in the app's key-value store: the app language and the user's choice. */
class LocalePrefs(private val storage: KeyValueStorage) {
    fun getLanguage(): String? = storage.getAppLanguage()

    fun getUserLanguage(): String? = storage.getUserLanguage()

    fun setUserLanguage(language: String) = storage.setLanguage(language)

    fun hasStoredLanguage(): Boolean = storage.contains("user_language")
}
