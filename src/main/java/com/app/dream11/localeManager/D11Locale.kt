package com.app.dream11.localeManager

/**
 * The app's languages: langKey is the key the app stores and sends to React Native, androidLangKey
 * the Android locale it applies. A language can be switched off at run time (disableLocale).
 */
enum class D11Locale(val langKey: String, val androidLangKey: String) {
    ENGLISH("en", "en"),
    HINDI("hi", "hi"),
    KANNADA("kn", "kn"),
    MARATHI("mr", "mr"),
    UNKNOWN("", "en");

    var isEnabled: Boolean = langKey.isNotEmpty()
        private set

    fun disableLocale() {
        isEnabled = false
    }

    companion object {
        fun fromLangKey(langKey: String?): D11Locale =
            entries.firstOrNull { it != UNKNOWN && it.langKey == langKey } ?: UNKNOWN
    }
}
