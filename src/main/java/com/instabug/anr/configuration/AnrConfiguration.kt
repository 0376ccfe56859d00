package com.instabug.anr.configuration

import com.instabug.anr.di.AnrLocator
import com.instabug.commons.configurations.CommonsConfigurations
import org.json.JSONObject

/**
 * Applies the SDK's features to the ANR settings: "anr_enabled" and "anr_disabled_on_api_30"
 * (keys of this copy); a key the response lacks leaves its setting as it is.
 */
class AnrConfiguration : CommonsConfigurations {
    private val settings get() = AnrLocator.getAnrConfigurationsProvider() as AnrSettings

    /** The settings live in the preferences: nothing to load. */
    override fun initialize() {
    }

    override fun handleConfiguration(featuresResponse: String) {
        val features = runCatching { JSONObject(featuresResponse) }.getOrNull() ?: return
        if (features.has("anr_enabled")) settings.anrEnabled = features.optBoolean("anr_enabled")
        if (features.has("anr_disabled_on_api_30")) settings.disabledOnApi30AndAbove = features.optBoolean("anr_disabled_on_api_30")
    }
}
