/*
 * Each function returns a new Pair of a preference key and its default value. The type of the
 * default, which is Boolean, Int, Long, Float or String, sets the type of the Pair.
 */
package com.instabug.library.sessionreplay

/**
 * The keys and defaults of the stored session-replay settings (the defaults are those that
 * SessionReplayConfigurations takes when the remote config leaves a key out).
 */
object SessionReplayPrefs {
    /**
     * This is the only availability default that is false; every other ...Available default here
     * is true.
     */
    fun srAvailableSpec() = "ibg_sr_available" to false
    fun srSyncIntervalSpec() = "ibg_sr_sync_interval" to 360
    fun networkLogsAvailableSpec() = "ibg_sr_network_logs_available" to true
    fun networkLogLimitSpec() = "ibg_sr_network_log_limit" to 10240
    fun ibgLogsAvailableSpec() = "ibg_sr_ibg_logs_available" to true
    fun ibgLogsLimitSpec() = "ibg_sr_ibg_logs_limit" to 500
    fun userStepsAvailableSpec() = "ibg_sr_user_steps_available" to true
    fun screenshotsAvailableSpec() = "ibg_sr_screenshots_available" to true
    fun screenshotsCompressionQualitySpec() = "ibg_sr_screenshots_compression_quality" to 0.25f
    /**
     * Size limits have Float defaults (50f here, 15f and 2f below), while counts such as the 500
     * of max logs are Ints.
     */
    fun maxSdkSizeSpec() = "ibg_sr_max_sdk_size" to 50f
    fun maxLogsSpec() = "ibg_sr_max_logs" to 500
    fun samplingRateSpec() = "ibg_sr_sampling_rate" to 30
    fun maxSessionSizeSpec() = "ibg_sr_max_session_size" to 15f
    fun maxScreenshotsSizeSpec() = "ibg_sr_max_screenshots_size" to 2f
    /**
     * A Long default, unlike the Int defaults above.
     */
    fun lastSyncTimeSpec() = "ibg_sr_last_sync_time" to 0L
    fun monitoringAvailableSpec() = "ibg_sr_monitoring_available" to true
    fun dependOnSessionV3Spec() = "ibg_sr_depend_on_session_v3" to true
    fun sessionLinkPrefixSpec() = "ibg_sr_session_link_prefix" to "broken_link"
}
