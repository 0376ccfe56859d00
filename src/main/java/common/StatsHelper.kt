package common

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.PlaybackStatsListener
import util.LogProvider

/**
 * The player view's playback statistics: attached to its ExoPlayer, it logs each finished playback's
 * join time, rebuffers and mean bitrate through the player's log.
 */
class StatsHelper(context: Context) {
    private var player: ExoPlayer? = null
    private val statsListener = PlaybackStatsListener(false) { _, stats ->
        LogProvider.getInstance().logger.log(4, "StatsHelper", "joinTimeMs ${stats.meanJoinTimeMs} rebuffers ${stats.totalRebufferCount} " +
            "meanVideoBitrate ${stats.meanVideoFormatBitrate} playTimeMs ${stats.totalPlayTimeMs}")
    }

    fun attach(player: ExoPlayer) {
        this.player?.removeAnalyticsListener(statsListener)
        this.player = player
        player.addAnalyticsListener(statsListener)
    }
}
