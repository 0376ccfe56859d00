/*
 * Holds session replay settings in two layers. Availability flags, limits and sizes come from
 * remote config and persist through core preferences. Local enabled flags live in memory, default
 * to true and are set at runtime or from the modes map. Most combined checks require both layers,
 * so a feature is active only when remote config makes it available and it is enabled locally.
 * updateConfig parses a JSON string, reads log limits from the top level first and then reads the
 * "session_replay" object if present. Parse errors are reported and logged, not thrown.
 */
package com.instabug.library.sessionreplay.configurations

import com.instabug.library.core.InstabugCore
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.sessionreplay.SessionReplayPrefs
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.constructErrorMessage
import org.json.JSONObject

class SessionReplayConfigurations : SessionReplayConfigProvider {
    /**
     * Each stored* property is delegated to its preference, so every read and write goes through
     * persisted storage.
     */
    private val srAvailablePref = CoreServiceLocator.corePref(SessionReplayPrefs.srAvailableSpec())
    private var storedSrAvailable: Boolean by srAvailablePref
    /**
     * Not persisted, so it resets to true whenever a new instance is created.
     */
    private var srEnabled: Boolean = true

    private val srSyncIntervalPref = CoreServiceLocator.corePref(SessionReplayPrefs.srSyncIntervalSpec())
    private var storedSrSyncInterval: Int by srSyncIntervalPref

    private val networkLogsAvailablePref = CoreServiceLocator.corePref(SessionReplayPrefs.networkLogsAvailableSpec())
    private var storedNetworkLogsAvailable: Boolean by networkLogsAvailablePref
    private var networkLogsEnabled: Boolean = true

    private val networkLogLimitPref = CoreServiceLocator.corePref(SessionReplayPrefs.networkLogLimitSpec())
    private var storedNetworkLogLimit: Int by networkLogLimitPref

    private val ibgLogsAvailablePref = CoreServiceLocator.corePref(SessionReplayPrefs.ibgLogsAvailableSpec())
    private var storedIbgLogsAvailable: Boolean by ibgLogsAvailablePref
    private var ibgLogsEnabled: Boolean = true

    private val ibgLogsLimitPref = CoreServiceLocator.corePref(SessionReplayPrefs.ibgLogsLimitSpec())
    private var storedIbgLogsLimit: Int by ibgLogsLimitPref

    private val userStepsAvailablePref = CoreServiceLocator.corePref(SessionReplayPrefs.userStepsAvailableSpec())
    private var storedUserStepsAvailable: Boolean by userStepsAvailablePref
    private var userStepsEnabled: Boolean = true

    private val screenshotsAvailablePref = CoreServiceLocator.corePref(SessionReplayPrefs.screenshotsAvailableSpec())
    private var storedScreenshotsAvailable: Boolean by screenshotsAvailablePref
    private var screenshotsEnabled: Boolean = true

    private val screenshotsCompressionQualityPref = CoreServiceLocator.corePref(SessionReplayPrefs.screenshotsCompressionQualitySpec())
    private var storedScreenshotsCompressionQuality: Float by screenshotsCompressionQualityPref

    private val maxSdkSizePref = CoreServiceLocator.corePref(SessionReplayPrefs.maxSdkSizeSpec())
    private var maxSDKSize: Float by maxSdkSizePref

    private val maxLogsPref = CoreServiceLocator.corePref(SessionReplayPrefs.maxLogsSpec())
    private var storedMaxLogs: Int by maxLogsPref

    private val samplingRatePref = CoreServiceLocator.corePref(SessionReplayPrefs.samplingRateSpec())
    private var storedSamplingRate: Int by samplingRatePref

    private val maxSessionSizePref = CoreServiceLocator.corePref(SessionReplayPrefs.maxSessionSizeSpec())
    private var storedMaxSessionSize: Float by maxSessionSizePref

    private val maxScreenshotsSizePref = CoreServiceLocator.corePref(SessionReplayPrefs.maxScreenshotsSizeSpec())
    private var storedMaxScreenshotsSizePerSession: Float by maxScreenshotsSizePref

    private val lastSyncTimePref = CoreServiceLocator.corePref(SessionReplayPrefs.lastSyncTimeSpec())
    private var storedLastSyncTime: Long by lastSyncTimePref

    private val monitoringAvailablePref = CoreServiceLocator.corePref(SessionReplayPrefs.monitoringAvailableSpec())
    private var storedMonitoringAvailable: Boolean by monitoringAvailablePref

    private val dependOnSessionV3Pref = CoreServiceLocator.corePref(SessionReplayPrefs.dependOnSessionV3Spec())
    private var storedDependOnSessionV3: Boolean by dependOnSessionV3Pref

    private val internalSessionLinkPrefixPref = CoreServiceLocator.corePref(SessionReplayPrefs.sessionLinkPrefixSpec())
    private var storedInternalSessionLinkPrefix: String by internalSessionLinkPrefixPref


    // Repro steps specific configs, these are set from 'modes'
    private var reproStepsAllowed: Boolean = true // this is to be set at '4'
    private var reproStepsEnabled: Boolean = true
    private var reproScreenshotsEnabled: Boolean = true // this is to be set at 2
    /**
     * Only key 4 is read. A value of 0 or less turns all four flags off, 1 allows and enables
     * repro steps but disables screenshots, and 2 or more turns everything on. A missing key
     * leaves the flags unchanged.
     */
    override fun handle(modesMap: Map<Int, Int>) {
        modesMap[4]?.let { value ->
            setReproStepsAllowed(value > 0)
            setReproStepsEnabled(value > 0)
            setScreenshotsEnabled(value > 1)
            setReproScreenshotsEnabled(value > 1)
        }
    }

    // region Getters
    override fun getMaxSdkSize() = maxSDKSize
    /**
     * Needs the local switch and the persisted remote availability.
     */
    override fun isSessionReplayEnabled() = srEnabled && isSrAvailable()
    override fun isSrAvailable() = storedSrAvailable
    override fun isNetworkLogging(): Boolean = isNetworkLogsAvailable() && isNetworkLogsEnabled()
    override fun isNetworkLogsAvailable() = storedNetworkLogsAvailable
    override fun isNetworkLogsEnabled() = networkLogsEnabled
    override fun isScreenshotsAvailable() = storedScreenshotsAvailable
    /**
     * Returns only the local flag and is not combined with screenshot availability.
     */
    override fun isScreenshotsEnabled() = screenshotsEnabled
    override fun isIbgLoggingEnabled(): Boolean = isIbgLogsAvailable() && isIbgLogsEnabled()
    override fun isIbgLogsAvailable() = storedIbgLogsAvailable
    override fun isUserStepsActive(): Boolean = isUserStepsAvailable() && isUserStepsEnabled()
    override fun isUserStepsAvailable() = storedUserStepsAvailable
    override fun isReproStepsAllowed() = reproStepsAllowed
    override fun isUserStepsEnabled() = userStepsEnabled
    override fun getScreenshotsCompressionQuality() = storedScreenshotsCompressionQuality
    override fun isMonitoringAvailable() = storedMonitoringAvailable
    /**
     * Requires overall session replay, so a remote "enabled" of false disables repro steps even
     * when the mode allows them.
     */
    override fun isReproStepsEnabled() = reproStepsEnabled && isSessionReplayEnabled()
    /**
     * Also requires remote screenshot availability, but not the local screenshotsEnabled flag.
     */
    override fun isReproScreenshotsEnabled() = reproScreenshotsEnabled && isSessionReplayEnabled() && isScreenshotsAvailable()

    /**
     * A fixed value, unaffected by any config.
     */
    override fun getReproProxyAuthId() = 3

    /**
     * Matches exact strings; any other type is effectively unlimited at Int.MAX_VALUE.
     */
    override fun getLogLimit(logType: String): Int {
        return when {
            logType == "IBG_LOG" -> getIbgLogsLimit()
            logType == "NETWORK_LOG" -> getNetworkLogLimit()
            else -> Int.MAX_VALUE
        }
    }

    override fun getSrSyncInterval() = storedSrSyncInterval
    override fun isIbgLogsEnabled() = ibgLogsEnabled
    fun getNetworkLogLimit() = storedNetworkLogLimit
    override fun isDependOnSessionV3() = storedDependOnSessionV3

    // "broken_link" marks a missing session link prefix
    override fun getInternalSessionLinkPrefix(): String? =
        storedInternalSessionLinkPrefix.takeUnless { it == "broken_link" }
    fun getIbgLogsLimit() = storedIbgLogsLimit
    override fun getMaxScreenshotsSizePerSession() = storedMaxScreenshotsSizePerSession
    override fun getMaxLogs() = storedMaxLogs
    override fun getMaxSessionSize() = storedMaxSessionSize
    override fun getSamplingRate() = storedSamplingRate
    override fun getLastSyncTime() = storedLastSyncTime
    // endregion

    // region Setters
    override fun setIbgLogsEnabled(isIbgLogsEnabled: Boolean) {
        ibgLogsEnabled = isIbgLogsEnabled
    }

    override fun setNetworkLogsEnabled(isNetworkLogsEnabled: Boolean) {
        networkLogsEnabled = isNetworkLogsEnabled
    }

    override fun setSrEnabled(isSessionReplayEnabled: Boolean) {
        srEnabled = isSessionReplayEnabled
    }

    override fun setReproStepsEnabled(enabled: Boolean) {
        reproStepsEnabled = enabled
    }

    override fun setReproScreenshotsEnabled(enabled: Boolean) {
        reproScreenshotsEnabled = enabled
    }

    override fun setUserStepsEnabled(enabled: Boolean) {
        userStepsEnabled = enabled
    }

    /**
     * Unlike the local enabled switches, this value is persisted.
     */
    override fun setLastSyncTime(lastSyncTime: Long) {
        this.storedLastSyncTime = lastSyncTime
    }
    // endregion

    override fun updateConfig(config: String) {
        try {
            // new JSONObject throws on malformed input, so nothing is changed then. If
            // "session_replay" is missing, only the two log limits are updated.
            parseSessionReplayConfig(config.toJsonObjectForSRConfig().applyLogLimits())
        } catch (e: Throwable) {
            val errorMessage = "Something Went Wrong While Handling Session Replay Configurations Change"
                .constructErrorMessage(e)

            InstabugCore.reportError(e, errorMessage)
            InstabugSDKLogger.e("IBG-Core", errorMessage, e)
        }
    }


    private fun String.toJsonObjectForSRConfig() = JSONObject(this)
    private fun JSONObject.applyLogLimits(): JSONObject {
        // Missing keys fall back to 10240 and 500, so a config that omits them overwrites any
        // previously stored limits with these defaults.
        setNetworkLogLimit(optInt("network_log_char_limit", 10240))
        setIbgLogsLimit(optInt("instabug_log_char_limit", 500))
        return this
    }

    private fun parseSessionReplayConfig(config: JSONObject) =
        config.optJSONObject("session_replay")?.apply {
            setSrAvailable(this.optBoolean("enabled", false))
            setSrSyncInterval(this.optInt("sync_interval_min", 360))
            setNetworkLogsAvailable(this.optBoolean("network", true))
            setUserStepsAvailable(this.optBoolean("user_steps", true))
            setScreenshotsAvailable(this.optBoolean("screenshots", true))
            // The JSON double is narrowed to Float before storing; for example, the default 0.25
            // is stored as 0.25f.
            setScreenshotsCompressionQuality(this.optDouble("screenshots_compression", 0.25).toFloat())
            setIbgLogsAvailable(this.optBoolean("instabug_log", true))
            setMaxSdkSize(this.optDouble(("max_sdk_mb"), 50.0).toFloat())
            setMaxLogs(this.optInt("max_logs", 500))
            setSamplingRate(this.optInt("sampling_rate", 30))
            setMaxSessionSize(this.optDouble(("max_session_mb"), 15.0).toFloat())
            setMaxScreenshotsSizePerSession(this.optDouble(("max_session_screenshots_mb"), 2.0).toFloat())
            setDependOnSessionV3(this.optBoolean("depend_sync_v3", true))
            setMonitoringAvailable(this.optBoolean("monitoring_metadata_enabled", true))
            // The "broken_link" fallback is what getInternalSessionLinkPrefix later maps to null.
            val seesionLinkPrefix = this.optString("url", "broken_link")
            setInternalSessionLinkPrefix(seesionLinkPrefix)
        }

    // region Internal Setters from remote config
    private fun setMaxSdkSize(size: Float) {
        maxSDKSize = size
    }

    /**
     * Public, and called from handle along with the other mode-driven setters.
     */
    fun setReproStepsAllowed(allowed: Boolean) {
        reproStepsAllowed = allowed
    }

    private fun setSrAvailable(available: Boolean) {
        storedSrAvailable = available
    }

    private fun setNetworkLogsAvailable(enabled: Boolean) {
        storedNetworkLogsAvailable = enabled
    }

    private fun setScreenshotsAvailable(available: Boolean) {
        storedScreenshotsAvailable = available
    }

    private fun setUserStepsAvailable(available: Boolean) {
        storedUserStepsAvailable = available
    }

    /**
     * Also driven by mode 4 in handle, so a mode value of 1 turns screenshots off for all of
     * session replay, not just for repro steps.
     */
    fun setScreenshotsEnabled(enabled: Boolean) {
        screenshotsEnabled = enabled
    }

    private fun setSrSyncInterval(interval: Int) {
        storedSrSyncInterval = interval
    }

    private fun setScreenshotsCompressionQuality(quality: Float) {
        storedScreenshotsCompressionQuality = quality
    }

    private fun setIbgLogsAvailable(available: Boolean) {
        storedIbgLogsAvailable = available
    }

    private fun setMaxLogs(logs: Int) {
        storedMaxLogs = logs
    }

    private fun setMaxSessionSize(size: Float) {
        storedMaxSessionSize = size
    }

    private fun setMaxScreenshotsSizePerSession(size: Float) {
        storedMaxScreenshotsSizePerSession = size
    }

    fun setDependOnSessionV3(dependOnSessionV3: Boolean) {
        this.storedDependOnSessionV3 = dependOnSessionV3
    }

    fun setMonitoringAvailable(dependOnSessionV3: Boolean) {
        this.storedMonitoringAvailable = dependOnSessionV3
    }

    private fun setIbgLogsLimit(ibgLogsLimit: Int) {
        this.storedIbgLogsLimit = ibgLogsLimit
    }

    private fun setSamplingRate(samplingRate: Int) {
        this.storedSamplingRate = samplingRate
    }

    /**
     * Only applyLogLimits writes this, so the limit changes only through updateConfig.
     */
    private fun setNetworkLogLimit(networkLogLimit: Int) {
        this.storedNetworkLogLimit = networkLogLimit
    }

    private fun setInternalSessionLinkPrefix(url: String) {
        this.storedInternalSessionLinkPrefix = url
    }
    // endregion
}
