/*
 * Keeps the keyword-sanitization switch and the sanitization keyword set as preference-backed
 * delegated properties, defaulting to enabled and to the reserved keys from getReservedKeys.
 * Sanitization counts as active only when the APM network-log sanitization flag agrees, and the
 * reset methods write those defaults back.
 */
package com.instabug.apm.networkinterception.configuration

import com.instabug.apm.configuration.APMConfigurationProvider
import com.instabug.apm.configuration.PreferencePropertyFactory
import com.instabug.apm.networkinterception.configuration.NetworkInterceptionConfig2 as DefaultSanitizationKeywords

internal class KeywordSanitizationConfig(
    private val apmConfig: APMConfigurationProvider,
    preferencePropertyFactory: PreferencePropertyFactory
) : NetworkInterceptionConfig {

    private val keywordSanitizationEnabledProperty =
        preferencePropertyFactory.create(
            "IS_KW_SANITIZATION_FEATURE_ENABLED",
            defaultValue = true
        )

    /**
     * Until a set is written, reads return the reserved keys; a written set replaces them
     * wholesale, so writing an empty set leaves no keywords at all.
     */
    private val sanitizationKeywordsProperty =
        preferencePropertyFactory.create(
            "SANITIZATION_KEYWORDS",
            defaultValue = DefaultSanitizationKeywords.getReservedKeys()
        )

    private var keywordSanitizationFeatureEnabled by keywordSanitizationEnabledProperty
    private var iBGSanitizationKeywords by sanitizationKeywordsProperty

    override fun setKeywordSanitizationEnabled(isEnabled: Boolean) {
        keywordSanitizationFeatureEnabled = isEnabled
    }

    override fun getSanitizationKeywords(): Set<String> {
        return iBGSanitizationKeywords
    }

    override fun setSanitizationKeywords(sanitizationKeywords: Set<String>) {
        this.iBGSanitizationKeywords = sanitizationKeywords
    }

    fun isKeywordSanitizationEnabled(): Boolean {
        return keywordSanitizationFeatureEnabled
    }

    /**
     * Both flags must be true: with the local switch on but the APM network-log sanitization flag
     * off, this returns false.
     */
    override fun isSanitizationEnabled(): Boolean {
        return apmConfig.isNetworkLogsSanitizationEnabled() && isKeywordSanitizationEnabled()
    }

    override fun resetKeywords() {
        setSanitizationKeywords(DefaultSanitizationKeywords.getReservedKeys())
    }

    override fun restoreDefaults() {
        setKeywordSanitizationEnabled(true)
        resetKeywords()
    }
}
