/*
 * Most features have both an ...Available getter and an ...Enabled getter. Setters exist only for
 * six enabled flags and for the last sync time, so no ...Available value can be set here. handle
 * takes a map of Int modes, and updateConfig takes the config as a string.
 */
package com.instabug.library.sessionreplay.configurations

/**
 * The session-replay settings: what the remote config makes available, what is enabled in this
 * run, and the limits.
 */
interface SessionReplayConfigProvider {
    fun handle(modesMap: Map<Int, Int>)
    fun updateConfig(config: String)

    fun getMaxSdkSize(): Float
    fun isSessionReplayEnabled(): Boolean
    fun isSrAvailable(): Boolean
    fun isNetworkLogging(): Boolean
    fun isNetworkLogsAvailable(): Boolean
    fun isNetworkLogsEnabled(): Boolean
    fun isScreenshotsAvailable(): Boolean
    fun isScreenshotsEnabled(): Boolean
    fun isIbgLoggingEnabled(): Boolean
    fun isIbgLogsAvailable(): Boolean
    fun isIbgLogsEnabled(): Boolean
    fun isUserStepsActive(): Boolean
    fun isUserStepsAvailable(): Boolean
    fun isUserStepsEnabled(): Boolean
    fun isReproStepsAllowed(): Boolean
    fun isReproStepsEnabled(): Boolean
    fun isReproScreenshotsEnabled(): Boolean
    fun isMonitoringAvailable(): Boolean
    fun isDependOnSessionV3(): Boolean
    /**
     * A Float, which matches the 0.25f default in SessionReplayPrefs.
     */
    fun getScreenshotsCompressionQuality(): Float
    fun getReproProxyAuthId(): Int
    /**
     * One getter covers every kind of log; the caller picks the kind with a type string.
     */
    fun getLogLimit(logType: String): Int
    fun getSrSyncInterval(): Int
    fun getInternalSessionLinkPrefix(): String?
    fun getMaxScreenshotsSizePerSession(): Float
    fun getMaxLogs(): Int
    fun getMaxSessionSize(): Float
    fun getSamplingRate(): Int
    /**
     * The one value outside the on/off flags that can be both read and set; it is a Long, like the
     * 0L default in SessionReplayPrefs.
     */
    fun getLastSyncTime(): Long

    fun setIbgLogsEnabled(isIbgLogsEnabled: Boolean)
    fun setNetworkLogsEnabled(isNetworkLogsEnabled: Boolean)
    fun setSrEnabled(isSessionReplayEnabled: Boolean)
    fun setReproStepsEnabled(enabled: Boolean)
    fun setReproScreenshotsEnabled(enabled: Boolean)
    fun setUserStepsEnabled(enabled: Boolean)
    fun setLastSyncTime(lastSyncTime: Long)
}
