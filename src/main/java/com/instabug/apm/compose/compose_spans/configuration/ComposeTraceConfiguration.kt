/*
 * Holds the flags that decide whether Compose tracing runs, plus its request and store limits.
 * Four values are preference properties used through Kotlin delegation, so reading or assigning a
 * delegated var goes through its preference. Tracing counts as on only when APM, the feature flag,
 * the SDK flag and the layout flag are all true. Limits go through the limit applier each time
 * they are read.
 */
package com.instabug.apm.compose.compose_spans.configuration

import com.instabug.apm.configuration.APMConfigurationProvider
import com.instabug.apm.configuration.PreferencePropertyFactory
import com.instabug.library.internal.sharedpreferences.PreferencesProperty
import com.instabug.library.util.LimitConstraintApplier

internal class ComposeTraceConfiguration(
    private val apmConfig: APMConfigurationProvider,
    private val limitApplier: LimitConstraintApplier,
    preferencePropertyFactory: PreferencePropertyFactory,
    readOncePreferencePropertyFactory: PreferencePropertyFactory
) : ComposeTraceSettings {

    private val featureEnabledPreference: PreferencesProperty<Boolean> =
        preferencePropertyFactory.create(KEY_FEATURE_ENABLED, false)
    /**
     * Defaults to true, unlike the feature flag, so with nothing stored the feature flag alone
     * keeps tracing off.
     */
    private val layoutBeEnabledPreference: PreferencesProperty<Boolean> =
        readOncePreferencePropertyFactory.create(KEY_LAYOUT_BE_ENABLED, true)
    private val requestLimitPreference: PreferencesProperty<Int> =
        preferencePropertyFactory.create(KEY_REQUEST_LIMIT, DEFAULT_REQUEST_LIMIT)
    private val storeLimitPreference: PreferencesProperty<Int> =
        preferencePropertyFactory.create(KEY_STORE_LIMIT, DEFAULT_STORE_LIMIT)

    private var _requestLimit by requestLimitPreference
    private var _storeLimit by storeLimitPreference
    // Its setter is named apart from setFeatureEnabled(value), which has the same JVM signature.
    @set:JvmName("storeFeatureEnabled")
    private var featureEnabled by featureEnabledPreference
    @set:JvmName("storeComposeCustomLayoutBEEnabled")
    private var composeCustomLayoutBEEnabled by layoutBeEnabledPreference

    // Held in memory only, not persisted like the preferences above
    private var sdkEnabled = true

    /**
     * setRequestLimit stores the raw value unchecked, so any bound applies only here; with nothing
     * stored, 200 goes through applyConstraints.
     */
    override fun getConstrainedRequestLimit(): Int =
        limitApplier.applyConstraints(_requestLimit)

    override fun setRequestLimit(value: Int) {
        _requestLimit = value
    }

    override fun setSdkEnabled(value: Boolean) {
        sdkEnabled = value
    }

    override fun setStoreLimit(value: Int) {
        _storeLimit = value
    }

    override fun setFeatureEnabled(value: Boolean) {
        featureEnabled = value
    }

    override fun isFeatureEnabled(): Boolean = featureEnabled
    override fun setComposeCustomLayoutBEEnabled(value: Boolean) {
        composeCustomLayoutBEEnabled = value
    }

    /**
     * The && chain stops at the first false, so APM is checked first and the later flags are read
     * only while all earlier ones are true.
     */
    override fun isComposeTraceEnabled(): Boolean {
        return apmConfig.isApmEnabled() &&
                isFeatureEnabled() &&
                isSdkEnabled() &&
                isComposeCustomLayoutBEEnabled()
    }

    override fun getConstrainedStoreLimit(): Int =
        limitApplier.applyConstraints(_storeLimit)

    override fun isComposeCustomLayoutBEEnabled(): Boolean = composeCustomLayoutBEEnabled

    fun isSdkEnabled() = sdkEnabled

    /**
     * Clears only the four preference-backed values; sdkEnabled keeps whatever was last set in
     * memory.
     */
    override fun reset() {
        featureEnabledPreference.clear()
        layoutBeEnabledPreference.clear()
        requestLimitPreference.clear()
        storeLimitPreference.clear()
    }

    private companion object {
        const val KEY_FEATURE_ENABLED = "key_compose_trace_feature_enabled"
        const val KEY_LAYOUT_BE_ENABLED = "key_compose_layout_be_enabled"
        const val KEY_REQUEST_LIMIT = "key_compose_trace_request_limit"
        const val KEY_STORE_LIMIT = "key_compose_trace_store_limit"

        /**
         * Used when no limit is stored, and still passed through the limit applier when read.
         */
        const val DEFAULT_REQUEST_LIMIT = 200
        const val DEFAULT_STORE_LIMIT = 1000
    }
}
