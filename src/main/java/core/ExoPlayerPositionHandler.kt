package core

import android.os.Handler
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.Player
import com.alneren.video.base.VideoSource
import com.alneren.video.players.alneren.AlneRenExoPlayerView

/**
 * The playhead of an AlneRenExoPlayerView's ExoPlayer: while playing it sends the view's "progress"
 * event every [PROGRESS_INTERVAL_MS] (playhead and duration in ms, as FCVideoPlayer and o/VideoSession
 * read them), and it answers the view's position, seek and live-edge calls.
 */
class ExoPlayerPositionHandler(private val view: AlneRenExoPlayerView) {
    private val handler = Handler(Looper.getMainLooper())
    private var videoSource: VideoSource? = null
    private var ticking = false
    private val tick = object : Runnable {
        override fun run() {
            if (!ticking || !player.playWhenReady) {
                ticking = false
                return
            }
            view.sendEvent("progress", hashMapOf<String, Any>("playheadPosition" to getPosition().toInt(), "duration" to getDuration().toInt()))
            handler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    private val player get() = view.getPlayer()

    fun loadVideo(videoSource: VideoSource) {
        this.videoSource = videoSource
    }

    /** A cap above 0 bounds the bit rates that the track selection may choose. */
    fun setMaxBitrate(maxBitrate: Long) {
        if (maxBitrate > 0) view.getTrackSelector().setBitrateRange(0, maxBitrate.toInt())
    }

    fun start() {
        if (!ticking && player.playWhenReady && player.playbackState == Player.STATE_READY) {
            ticking = true
            handler.post(tick)
        }
    }

    fun resume() = start()

    fun stop() {
        ticking = false
        handler.removeCallbacks(tick)
    }

    fun seekTo(positionMs: Int) = player.seekTo(positionMs.toLong())

    /** A live stream goes to its live edge (its default position); a video on demand stays where it is. */
    fun seekToLive() {
        if (videoSource?.isLive() == true || player.isCurrentMediaItemLive) player.seekToDefaultPosition()
    }

    fun getPosition() = player.currentPosition
    fun getCurrentPosition() = player.currentPosition
    fun getBufferedPosition() = player.bufferedPosition
    fun getDuration() = player.duration.let { if (it == C.TIME_UNSET) 0L else it }
    fun isReady() = player.playbackState == Player.STATE_READY
    fun getPlayWhenReady() = player.playWhenReady

    companion object {
        const val PROGRESS_INTERVAL_MS = 1000L
    }
}
