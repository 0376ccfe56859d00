// Stand-in for the Conviva video-analytics SDK (com.conviva.sdk, not served), with only what video/VideoSessionManager calls.
package com.conviva.sdk

import android.content.Context
import androidx.media3.common.Player

/*
 * A video analytics session keeps what it is told and what it sees of the player it is given: its content
 * info, whether its playback is on (from the request to its end or fatal failure), the player's state (from
 * the player's own events, as the SDK's player integration reads them), the user's wait, its warnings and
 * its ad break. An ad analytics keeps its ad and the ad player's metrics. No gateway is set anywhere in the
 * app (ConvivaAnalytics.init is never called), so nothing is sent.
 */
object ConvivaAnalytics {
    /** The sessions built and not yet released. */
    @JvmStatic
    val sessions: MutableList<ConvivaVideoAnalytics> = java.util.concurrent.CopyOnWriteArrayList()

    @JvmStatic
    fun buildVideoAnalytics(context: Context): ConvivaVideoAnalytics = ConvivaVideoAnalytics().also { sessions += it }

    @JvmStatic
    fun buildAdAnalytics(context: Context, videoAnalytics: ConvivaVideoAnalytics?) = ConvivaAdAnalytics(videoAnalytics)
}

class ConvivaVideoAnalytics internal constructor() {
    val contentInfo: MutableMap<String, Any?> = HashMap()
    var isPlaybackActive = false
        private set
    var playerState = ConvivaSdkConstants.PlayerState.UNKNOWN
        private set
    var isUserWaiting = false
        private set
    var adBreakInfo: Map<String, Any?>? = null
        private set
    val warnings: MutableList<String> = ArrayList()
    var failure: String? = null
        private set
    private var player: Player? = null

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) = update()
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = update()
    }

    private fun update() {
        val player = player ?: return
        playerState = when {
            player.playbackState == Player.STATE_BUFFERING -> ConvivaSdkConstants.PlayerState.BUFFERING
            player.playbackState == Player.STATE_READY && player.playWhenReady -> ConvivaSdkConstants.PlayerState.PLAYING
            player.playbackState == Player.STATE_READY -> ConvivaSdkConstants.PlayerState.PAUSED
            else -> ConvivaSdkConstants.PlayerState.STOPPED
        }
    }

    fun setPlayer(player: Any?) {
        this.player?.removeListener(listener)
        this.player = (player as? Player)?.also { it.addListener(listener) }
    }

    fun reportPlaybackRequested(info: Map<String, Any?>) {
        contentInfo.putAll(info)
        isPlaybackActive = true
        failure = null
    }

    fun setContentInfo(info: Map<String, Any?>) = contentInfo.putAll(info)

    fun reportPlaybackEvent(name: String) {
        when (name) {
            ConvivaSdkConstants.Events.USER_WAIT_STARTED.toString() -> isUserWaiting = true
            ConvivaSdkConstants.Events.USER_WAIT_ENDED.toString() -> isUserWaiting = false
        }
    }

    fun reportPlaybackError(message: String, severity: ConvivaSdkConstants.ErrorSeverity) {
        if (severity == ConvivaSdkConstants.ErrorSeverity.FATAL) reportPlaybackFailed(message, emptyMap()) else warnings += message
    }

    /** A fatal failure ends the playback. */
    fun reportPlaybackFailed(message: String, info: Map<String, Any?>) {
        contentInfo.putAll(info)
        failure = message
        reportPlaybackEnded()
    }

    fun reportPlaybackEnded() {
        isPlaybackActive = false
        adBreakInfo = null
        playerState = ConvivaSdkConstants.PlayerState.STOPPED
    }

    fun reportAdBreakStarted(adPlayer: ConvivaSdkConstants.AdPlayer, adType: ConvivaSdkConstants.AdType, info: Map<String, Any?>) {
        adBreakInfo = info + mapOf("adPlayer" to adPlayer, "adType" to adType)
    }

    fun reportAdBreakEnded() {
        adBreakInfo = null
    }

    fun release() {
        setPlayer(null)
        ConvivaAnalytics.sessions -= this
    }
}

class ConvivaAdAnalytics internal constructor(private val videoAnalytics: ConvivaVideoAnalytics?) {
    var adInfo: Map<String, Any?>? = null
        private set
    val metrics: MutableMap<String, Any?> = HashMap()

    fun reportAdMetric(key: String, value: Any?) {
        metrics[key] = value
    }

    fun reportAdStarted(info: Map<String, Any?>) {
        adInfo = info
    }

    fun reportAdEnded() {
        adInfo = null
    }

    fun reportAdFailed(reason: String) {
        adInfo = null
        videoAnalytics?.warnings?.add(reason)
    }

    fun reportAdSkipped() = reportAdEnded()

    fun release() {
        adInfo = null
        metrics.clear()
    }
}

class ConvivaSdkConstants {
    enum class PlayerState { UNKNOWN, STOPPED, BUFFERING, PLAYING, PAUSED }

    enum class ErrorSeverity { FATAL, WARNING }

    enum class AdType { CLIENT_SIDE, SERVER_SIDE }

    enum class AdPlayer { CONTENT, SEPARATE }

    enum class AdPosition { PREROLL, MIDROLL, POSTROLL }

    enum class Events(private val value: String) {
        USER_WAIT_STARTED("Conviva.UserWaitStarted"), USER_WAIT_ENDED("Conviva.UserWaitEnded");

        override fun toString() = value
    }
}
