package core

import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

/**
 * The player's settings as its views read them: the initial bit rate estimates (mobile and Wi-Fi) that
 * JS gave in its ExoPlayer config (media3's default estimate where it gave none), the global bit rate cap
 * (none: JS caps each player) and whether the player's debug log is on (the module's initialize).
 */
class PlayerConfig private constructor() {
    class BitrateSettings(private val defaultBitrate: Long, private val defaultBitrate2: Long, private val maxBitrate: Long) {
        fun getDefaultBitrate() = defaultBitrate
        fun getDefaultBitrate2() = defaultBitrate2
        fun getMaxBitrate() = maxBitrate
    }

    fun getBitrateSettings(): BitrateSettings {
        val config = VideoModule.getInstance().exoPlayerConfig
        return BitrateSettings(orDefault(config.initialMaxBitRate4G), orDefault(config.initialMaxBitRateWifi), 0L)
    }

    fun isDebugLoggingEnabled() = VideoModule.debugLogsEnabled

    private fun orDefault(bitrate: Long) = if (bitrate > 0) bitrate else DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATE

    companion object {
        private val instance = PlayerConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
