/*
 * Shows a play or pause icon for an FCVideoPlayer and flips playback when the icon is clicked. A
 * single inner listener is both the player's event listener and the child view's click listener,
 * so "play" and "pause" events and clicks all end in updateButton, which picks the icon and
 * description from isPlaybackActive. setPlayer must run on the main thread, and the child with id
 * fc_play_pause is looked up only once the button is attached to a window.
 */
package com.alneren.video.controls.views

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.media3.common.util.Assertions
import com.alneren.video.FCVideoPlayer
import common.LoggerProvider
import common.R
import core.VideoEvent
import core.VideoEventListener

class PlayPauseButton : FrameLayout {
    private var player: FCVideoPlayer? = null
    private var playPauseView: View? = null
    /**
     * One instance for the button's lifetime, so removeListener in setPlayer detaches exactly what
     * an earlier addListener attached.
     */
    private val clickListener = PlayPauseListener()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The children exist by now, whichever constructor made the button.
        playPauseView = findViewById(R.id.fc_play_pause)
        playPauseView?.setOnClickListener(clickListener)
    }

    fun setPlayer(player: FCVideoPlayer) {
        // checkState throws when setPlayer is called off the main looper.
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
        // Passing the same player again returns early, so the listener is never registered twice
        // on it.
        if (this.player === player) {
            return
        }
        this.player?.removeListener(clickListener)
        this.player = player
        player.addListener(clickListener)
        updateButton()
    }

    private fun updateButton() {
        logState(4, "updatePlayPauseButton")
        val playPauseView = playPauseView
        // In any of these cases the icon keeps its old state until the next play or pause event or
        // click.
        if (!isVisibleNow() || !isAttachedToWindow || playPauseView == null || player == null) {
            return
        }

        // When the player's session plays the pause icon is shown, and a click then calls
        // setPlay(false).
        if (player?.isPlaybackActive == true) {
            (playPauseView as ImageView).setImageDrawable(
                resources.getDrawable(R.drawable.fc_controls_pause)
            )
            playPauseView.contentDescription =
                resources.getString(R.string.fc_controls_pause_description)
        } else {
            (playPauseView as ImageView).setImageDrawable(
                resources.getDrawable(R.drawable.fc_controls_play)
            )
            playPauseView.contentDescription =
                resources.getString(R.string.fc_controls_play_description)
        }
    }

    inner class PlayPauseListener : VideoEventListener, View.OnClickListener {
        override fun onEvent(videoEvent: VideoEvent) {
            // All other event names leave the icon unchanged.
            if (videoEvent.name == "play" || videoEvent.name == "pause") {
                updateButton()
            }
        }

        override fun onClick(v: View?) {
            // Toggles against whether the session plays. Throws if no player has been set yet.
            player!!.setPlay(!player!!.isPlaybackActive)
            // Refreshes at once instead of waiting for the player's play or pause event.
            updateButton()
        }
    }

    private fun isVisibleNow(): Boolean {
        // INVISIBLE and GONE both count as not visible.
        return visibility == VISIBLE
    }

    private fun logState(level: Int, event: String, extra: String = "") {
        // Tags each log line with the content id of the player's current source, or null when
        // there is none.
        val videoId = player!!.getVideoSource()?.contentId
        LoggerProvider.getInstance().getLogger().println(
            level,
            "PlayPauseControls",
            "$event videoId $videoId $extra"
        )
    }
}
