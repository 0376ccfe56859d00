/*
 * Serves web-view trace settings from preference-backed delegated properties plus one in-memory
 * override flag. The setters store limits raw, and the limit applier acts on them only when they
 * are read through the constrained getters. Tracking needs the APM switches, the stored feature
 * flag and the override all at once, and reset clears every preference entry but leaves the
 * override untouched.
 */
package com.instabug.apm.webview.webview_trace.configuration

import com.instabug.apm.configuration.APMConfigurationProvider
import com.instabug.apm.configuration.PreferencePropertyFactory
import com.instabug.library.util.LimitConstraintApplier

class WebViewTraceConfig(
    private val apmConfig: APMConfigurationProvider,
    private val limitApplier: LimitConstraintApplier,
    preferencePropertyFactory: PreferencePropertyFactory
) : WebViewTraceConfigurations {

    /**
     * Off until a true value is written, so tracking stays disabled by default even when APM
     * allows web-view traces.
     */
    private val featureEnabledPreference =
        preferencePropertyFactory.create(key = "key_web_view_trace_feature_enabled", defaultValue = false)
    private val requestLimitPreference =
        preferencePropertyFactory.create(key = "key_web_view_trace_request_limit", defaultValue = 200)
    private val storeLimitPreference =
        preferencePropertyFactory.create(key = "key_web_view_trace_store_limit", defaultValue = 1000)
    /**
     * Threshold in milliseconds, 2000 by default, returned as stored, unlike the limits, which
     * pass through the limit applier.
     */
    private val maxCallbackThresholdPreference =
        preferencePropertyFactory.create(
            key = "key_web_view_trace_max_callback_threshold",
            defaultValue = 2000
        )

    private val partialViewEnabledPreference =
        preferencePropertyFactory.create(
            "key_web_view_trace_partial_feature_enabled", defaultValue = false
        )

    /**
     * Stored as given with no range check; defaults to 0.75f.
     */
    private val partialViewPercentagePreference =
        preferencePropertyFactory.create(
            "key_web_view_trace_partial_view_percentage",
            0.75f
        )

    private var requestLimitProperty by requestLimitPreference
    private var storeLimitProperty by storeLimitPreference
    private var featureEnabledProperty by featureEnabledPreference

    // Not Persistently
    private var enabledOverride: Boolean = true
    private var maxCallbackThresholdProperty by maxCallbackThresholdPreference
    private var partialViewEnabledProperty by partialViewEnabledPreference
    private var partialViewPercentageProperty by partialViewPercentagePreference

    private fun writeRequestLimit(limit: Int) {
        requestLimitProperty = limit
    }

    private fun writeStoreLimit(limit: Int) {
        storeLimitProperty = limit
    }

    private fun getRequestLimit() = requestLimitProperty
    private fun getStoreLimit() = storeLimitProperty

    /**
     * The stored value is not changed; constraints are applied on each read, so a limit written
     * through setRequestLimit may come back different here.
     */
    override fun getConstrainedRequestLimit(): Int {
        return limitApplier.applyConstraints(getRequestLimit())
    }

    override fun getConstrainedStoreLimit(): Int {
        return limitApplier.applyConstraints(getStoreLimit())
    }

    override fun setRequestLimit(limit: Int) {
        writeRequestLimit(limit)
    }

    override fun setStoreLimit(limit: Int) {
        writeStoreLimit(limit)
    }

    override fun setFeatureEnabled(enabled: Boolean) {
        featureEnabledProperty = enabled
    }

    override fun isFeatureEnabled(): Boolean = featureEnabledProperty

    /**
     * Held only in memory: every new instance starts at true, and reset does not restore it.
     */
    override fun setEnabledOverride(enabled: Boolean) {
        enabledOverride = enabled
    }

    fun isEnabledOverride(): Boolean = enabledOverride

    /**
     * All four checks must pass; for example, with APM and web-view traces on and the feature flag
     * true, an override of false still yields false.
     */
    override fun isTrackingEnabled(): Boolean =
        (apmConfig.isApmEnabled() && apmConfig.isWebViewTraceEnabled()) && isFeatureEnabled() && isEnabledOverride()

    override fun setMaxCallbackThresholdMs(threshold: Int) {
        maxCallbackThresholdProperty = threshold
    }

    override fun getMaxCallbackThresholdMs(): Int {
        return maxCallbackThresholdProperty
    }

    /**
     * Clears all six preference entries created above; enabledOverride is not among them.
     */
    override fun reset() {
        featureEnabledPreference.clear()
        requestLimitPreference.clear()
        storeLimitPreference.clear()
        maxCallbackThresholdPreference.clear()
        partialViewEnabledPreference.clear()
        partialViewPercentagePreference.clear()
    }

    override fun setPartialViewEnabled(enabled: Boolean) {
        partialViewEnabledProperty = enabled
    }

    override fun setPartialViewPercentage(percentage: Float) {
        partialViewPercentageProperty = percentage
    }

    override fun getPartialViewPercentage(): Float {
        return partialViewPercentageProperty
    }

    override fun isPartialViewEnabled(): Boolean {
        return partialViewEnabledProperty
    }
}
