/*
 * Binds an inflated controls layout to an FCVideoPlayer, with play/pause, rewind, fast-forward and
 * full-screen buttons and a time bar. ComponentListener is the single entry point for button
 * clicks, time bar scrub callbacks and video events. It sends commands to the player (seekTo,
 * setPlay) or calls the refresh methods. updateAll runs the full refresh: play/pause icon, seek
 * button descriptions and alpha, then timeline and progress. updateProgress reposts itself while
 * the view is visible and attached, and detaching stops it. ControlsLayoutManager owns child
 * visibility and auto-hide, and its layout listener is attached and detached with the window.
 */
package com.alneren.video.controls.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.TimeBar
import com.alneren.video.FCVideoPlayer
import java.util.concurrent.CopyOnWriteArrayList
import o.ControlsLayoutManager
import common.LoggerProvider
import common.R
import core.VideoEvent
import core.VideoEventListener

class FCPlayerControls @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, themeAttrs: AttributeSet? = attrs
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Upper bound for the time bar interval clamp, and the fixed delay in ms between self-reposted
     * progress refreshes.
     */
    private val maxTimeBarUpdateInterval = 1000
    private var progressUpdateListener: ProgressUpdateListener? = null
    /**
     * Null until setPlayer is called; every refresh, click and scrub handler checks it before use.
     */
    private var player: FCVideoPlayer? = null

    private var isFullScreen = false
    private var showRewindButton = true
    private var showFastForwardButton = true

    /**
     * Seek step in ms; the button description divides it by 1000, so 10000 is announced as 10
     * seconds.
     */
    private var rewindAmountMs: Long = 10000
    private var fastForwardAmountMs: Long = 10000
    private var controllerShowTimeoutMs = 5000
    private var timeBarMinUpdateInterval = 200
    private var onFullScreenModeChangedListener: OnFullScreenModeChangedListener? = null

    /**
     * One instance acts as click listener for the three playback buttons, scrub listener on the
     * time bar and video event listener.
     */
    val componentListener = ComponentListener()
    private val visibilityListeners = CopyOnWriteArrayList<Any>()

    /**
     * Kept as a single Runnable so removeCallbacks can cancel exactly the instance that
     * updateProgress posts.
     */
    private val updateProgressAction = Runnable { this.updateProgress() }


    // Relevant Layout items
    private var fullScreenButton: ImageView? = null
    private var timeBar: TimeBar? = null
    private var fastForwardButton: View? = null
    private var rewindButton: View? = null
    private var playPauseButton: View? = null

    /**
     * Alpha in the 0..1 range, derived in init from integer percentage resources.
     */
    private var enabledAlpha: Float = 0.toFloat()
    private var disabledAlpha: Float = 0.toFloat()
    private lateinit var controls: ControlsLayoutManager

    // FullScreen items
    private var fullScreenExitDrawable: Drawable? = null
    private var fullScreenEnterDrawable: Drawable? = null
    private var fullScreenExitDescription: String? = null
    private var fullScreenEnterDescription: String? = null


    /*******
     * Setup
     * ********/

    init {

        var layoutId = R.layout.fc_player_styles_controls_view
        rewindAmountMs = 10000
        fastForwardAmountMs = 10000
        controllerShowTimeoutMs = 5000
        timeBarMinUpdateInterval = 200

        // Styled attributes are read only when an AttributeSet was given; the typed array is
        // recycled in finally even if reading throws.
        var attributeSetAttrs = themeAttrs
        if (attributeSetAttrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attributeSetAttrs, R.styleable.FCPlayerControls, 0, 0
            )

            try {
                rewindAmountMs = rewindAmountMs
                fastForwardAmountMs = fastForwardAmountMs
                controllerShowTimeoutMs = controllerShowTimeoutMs
                // Routed through the setter so the value is clamped to 16..1000 ms.
                setTimeBarMinUpdateInterval(timeBarMinUpdateInterval)
            } finally {
                typedArray.recycle()
            }
        }
        LayoutInflater.from(context).inflate(layoutId, this)
        // With FOCUS_AFTER_DESCENDANTS, this layout takes focus only when no child wants it.
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS

        // Relevant Layout Items, for full screen toggling...
        fullScreenButton = findViewById(R.id.fc_fullscreen)
        // setViewClickListener also sets the button to GONE; it reappears only after
        // setOnFullScreenModeChangedListener receives a non-null listener.
        setViewClickListener(fullScreenButton) { this.onFullScreenButtonClicked() }


        val timeBarView = findViewById<View>(R.id.fc_progress)
        val timeBarPlaceholder = findViewById<View>(R.id.fc_progress_placeholder)
        // A TimeBar with id fc_progress is used directly, otherwise a placeholder is swapped for a
        // DefaultTimeBar; with neither, timeBar stays null and progress updates skip it.
        if (timeBarView != null && timeBarView is TimeBar) {
            timeBar = timeBarView
        } else if (timeBarPlaceholder != null) {
            // Replace the placeholder with a default time bar at the same position
            val defaultTimeBar = DefaultTimeBar(context, null, 0, themeAttrs)
            defaultTimeBar.id = R.id.exo_progress
            defaultTimeBar.layoutParams = timeBarPlaceholder.layoutParams
            val timeBarParent = timeBarPlaceholder.parent as ViewGroup
            // Reusing the placeholder's index and layout params puts the new bar exactly where the
            // placeholder sat in its parent.
            val timeBarIndex = timeBarParent.indexOfChild(timeBarPlaceholder)
            timeBarParent.removeView(timeBarPlaceholder)
            timeBarParent.addView(defaultTimeBar, timeBarIndex)
            timeBar = defaultTimeBar
        } else {
            timeBar = null
        }

        if (timeBar != null) {
            // Scrub callbacks go to componentListener, which holds off auto-hide while dragging
            // and seeks on release.
            timeBar!!.addListener(componentListener)
        }
        fastForwardButton = findViewById(R.id.fc_ffwd_with_amount)
        rewindButton = findViewById(R.id.fc_rew_with_amount)
        playPauseButton = findViewById(R.id.fc_play_pause)

        playPauseButton?.setOnClickListener(componentListener)
        rewindButton?.setOnClickListener(componentListener)
        fastForwardButton?.setOnClickListener(componentListener)


        // The resources hold percentages, so for example a value of 40 becomes an alpha of 0.4.
        val percent = 100f
        enabledAlpha = (resources.getInteger(R.integer.fc_media_button_opacity_percentage_enabled).toFloat()
                / percent)
        disabledAlpha = (resources.getInteger(R.integer.fc_media_button_opacity_percentage_disabled).toFloat()
                / percent)
        // Child visibility and hide timing are delegated to this manager; its layout listener is
        // attached in onAttachedToWindow.
        controls = ControlsLayoutManager(this)
        controls.setAutoHideEnabled(true)

        // Both full-screen states are loaded once here and swapped in by
        // updateFullScreenButtonForState.
        fullScreenExitDrawable = resources.getDrawable(R.drawable.fc_controls_fullscreen_exit)
        fullScreenEnterDrawable = resources.getDrawable(R.drawable.fc_controls_fullscreen_enter)
        fullScreenExitDescription = resources.getString(R.string.fc_controls_fullscreen_exit_description)
        fullScreenEnterDescription = resources.getString(R.string.fc_controls_fullscreen_enter_description)

        // The bottom bar is always shown; the seek buttons follow their show flags
        controls.setChildVisible(findViewById<ViewGroup>(R.id.fc_bottom_bar), true)
        controls.setChildVisible(fastForwardButton, showFastForwardButton)
        controls.setChildVisible(rewindButton, showRewindButton)
    }


    /*******
     * Public
     * ********/

    override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
    }

    // Sets the player driven by these controls; must be called on the main thread
    fun setPlayer(player: FCVideoPlayer) {
        // Assertions.checkState throws IllegalStateException when this runs off the main looper.
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
        // Passing the same instance again returns before any refresh.
        if (this.player === player) {
            return
        }
        this.player = player
        updateAll()
    }

    fun setProgressUpdateListener(listener: ProgressUpdateListener?) {
        this.progressUpdateListener = listener
    }

    // Shows or hides the seek buttons
    fun setShowRewindButton(show: Boolean) {
        // Only the view's visibility changes here; the showRewindButton flag that updateButtons
        // reads keeps its value.
        this.controls.setChildVisible(this.rewindButton, show)
        this.updateButtons()
    }

    fun setShowFastForwardButton(show: Boolean) {
        this.controls.setChildVisible(this.fastForwardButton, show)
        this.updateButtons()
    }

    fun getShowTimeoutMs(): Int {
        return this.controllerShowTimeoutMs
    }

    /**
     * The hide is re-scheduled only while the controls show; when hidden, nothing is scheduled.
     */
    fun setShowTimeoutMs(showTimeoutMs: Int) {
        this.controllerShowTimeoutMs = showTimeoutMs
        if (this.isControllerShowing) {
            this.controls.scheduleHide()
        }
    }

    fun setAnimationEnabled(animationEnabled: Boolean) {
        controls.setAutoHideEnabled(animationEnabled)
    }

    // Clamped between 16 ms and the maximum update interval
    fun setTimeBarMinUpdateInterval(timeBarMinUpdateInterval: Int) {
        // Examples: 5 becomes 16, 5000 becomes 1000, 200 stays 200.
        this.timeBarMinUpdateInterval = Util.constrainValue(
            timeBarMinUpdateInterval, 16,
            this.maxTimeBarUpdateInterval
        )
    }

    fun setOnFullScreenModeChangedListener(listener: OnFullScreenModeChangedListener?) {
        onFullScreenModeChangedListener = listener
        // The full-screen button is visible only while a listener is set; passing null hides it.
        setVisibleOrGone(fullScreenButton, listener != null)
    }

    /**
     * Reports the manager's shown state, which is separate from the view's own visibility in
     * isVisibleNow.
     */
    val isControllerShowing: Boolean
        get() = controls.isControlsShown()

    /** Nothing locks these controls, so ControlsLayoutManager.canAutoHide stays false. */
    fun isLocked(): Boolean = false

    /**
     * Refresh methods need this and window attachment before they touch any child views.
     */
    val isVisibleNow: Boolean
        get() = visibility == View.VISIBLE


    fun notifyVisibilityListeners() {

        // The list is a CopyOnWriteArrayList, so the loop walks a snapshot and is not disturbed by
        // concurrent adds or removes.
        val onActivityResized = this.visibilityListeners
        for (`fun` in onActivityResized) {
            if (this.getVisibility() == View.VISIBLE) {
            } else {
            }
        }
    }

    /**
     * Refresh order is icon, seek buttons, then timeline; the timeline step calls updateProgress,
     * which starts the periodic reposting.
     */
    fun updateAll() {
        logPlayerState(Log.INFO, "updateAll")
        this.refreshPlayPauseButton()
        this.updateButtons()
        this.updateTimeline()
    }

    /*******
     * Private
     * ********/

    private fun refreshPlayPauseButton() {

        logPlayerState(Log.INFO, "updatePlayPauseButton")
        val player = this.player

        val button = playPauseButton
        // Runs only when visible, attached and the button exists; with no player the icon is left
        // unchanged.
        if (isVisibleNow && this.isAttachedToWindow && button != null) {
            // The icon shows the action a tap will take: pause while playing, play otherwise.
            if (player == null) {
            } else if (player.isPlaying()) {
                (button as ImageView).setImageDrawable(resources.getDrawable(R.drawable.fc_controls_pause))
                button.contentDescription = resources.getString(R.string.fc_controls_pause_description)
            } else {
                (button as ImageView).setImageDrawable(resources.getDrawable(R.drawable.fc_controls_play))
                button.contentDescription = resources.getString(R.string.fc_controls_play_description)
            }
        }
    }

    private fun updateButtons() {
        if (this.isVisibleNow && this.isAttachedToWindow) {
            if (this.showRewindButton) {
                this.updateRewindButton()
            }

            if (this.showFastForwardButton) {
                this.updateFastForwardButton()
            }

            // Enabled state and alpha follow the show flags; a false flag disables clicks and dims
            // to disabledAlpha.
            this.updateButton(this.showRewindButton, this.rewindButton)
            this.updateButton(this.showFastForwardButton, this.fastForwardButton)
        }
    }

    private fun updateRewindButton() {

        logPlayerState(Log.INFO, "updateRewindButton")
        // Integer seconds for the plural resource; integer division truncates, so 1500 ms becomes
        // 1.
        val amount = (this.rewindAmountMs / 1000).toInt()
        if (this.rewindButton != null) {
            val description = this.resources.getQuantityString(
                R.plurals.fc_controls_rewind_by_amount_description, amount, amount
            )
            this.rewindButton!!.contentDescription = description
        }

    }

    private fun updateFastForwardButton() {

        logPlayerState(Log.INFO, "updateFastForwardButton")
        // Uses the same ms-to-seconds truncation as the rewind description.
        val amount = (this.fastForwardAmountMs / 1000).toInt()
        if (this.fastForwardButton != null) {
            val description = this.resources.getQuantityString(
                R.plurals.fc_controls_fastforward_by_amount_description, amount, amount
            )
            this.fastForwardButton!!.contentDescription = description
        }

    }


    private fun updateTimeline() {
        logPlayerState(Log.INFO, "updateTimeline")
        val timeline = this.timeBar
        val player = this.player
        if (timeline != null && player != null) {
            logPlayerState(Log.INFO, "updateTimeline duration ")
            // Duration is set here and again from the player in updateProgress.
            timeline.setDuration(player.getSessionDuration())
        }
        this.updateProgress()
    }

    private fun updateProgress() {
        logPlayerState(Log.INFO, "updateProgress")
        // While hidden or detached nothing is drawn or reposted; the loop restarts through
        // updateAll on attach or on a load event.
        if (this.isVisibleNow && this.isAttachedToWindow) {
            var position: Long = 0
            var bufferedPosition: Long = 0
            // These stay at zero without a player, so the bar shows an empty timeline.
            var duration: Long = 0
            val player = this.player

            if (player != null) {
                position = player.getSessionPosition()
                bufferedPosition = player.getBufferedPosition()
                duration = player.getSessionDuration()
            }
            logPlayerState(
                Log.INFO,
                "updateProgress",
                "position $position bufferedPosition $bufferedPosition duration $duration"
            )

            if (this.timeBar != null) {
                timeBar!!.setDuration(duration)
                timeBar!!.setPosition(position)
                timeBar!!.setBufferedPosition(bufferedPosition)
            }

            val listener = this.progressUpdateListener
            if (listener != null) {
            }

            // Re-schedule the next progress refresh
            this.removeCallbacks(this.updateProgressAction)

            // With removeCallbacks first, at most one refresh is pending, however often events
            // call this method.
            this.postDelayed(this.updateProgressAction, this.maxTimeBarUpdateInterval.toLong())
        }
    }

    private fun updateButton(enabled: Boolean, view: View?) {
        logPlayerState(Log.INFO, "updateButton")
        if (view == null) {
            return
        }
        // A disabled view ignores clicks, and its alpha is dimmed to match.
        view.isEnabled = enabled
        view.alpha = if (enabled) this.enabledAlpha else this.disabledAlpha
    }


    /*******
     * FullScreen Controls
     * ********/
    private fun onFullScreenButtonClicked() {
        logPlayerState(Log.INFO, "onFullScreenButtonClicked")
        // Without a listener the full-screen state does not flip.
        if (this.onFullScreenModeChangedListener == null) {
            return
        }
        this.isFullScreen = !this.isFullScreen
        // The state is flipped first, so entering full screen shows the exit icon and description.
        this.updateFullScreenButtonForState(this.fullScreenButton, this.isFullScreen)
        if (onFullScreenModeChangedListener != null) {
        }
        this.updateAll()
    }

    private fun updateFullScreenButtonForState(button: ImageView?, fullScreen: Boolean) {
        logPlayerState(Log.INFO, "updateFullScreenButtonForState")
        if (fullScreen && button != null) {
            button.setImageDrawable(this.fullScreenExitDrawable)
            button.contentDescription = this.fullScreenExitDescription
        } else if (button != null) {
            button.setImageDrawable(this.fullScreenEnterDrawable)
            button.contentDescription = this.fullScreenEnterDescription
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The layout listener is attached on each attach and detached in onDetachedFromWindow, so
        // the two calls stay paired.
        controls.attachLayoutListener()
        if (isControllerShowing) {
            controls.scheduleHide()
        }
        updateAll()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        controls.detachLayoutListener()
        // Stops the progress loop and any pending hide so that no callbacks run against a detached
        // view.
        removeCallbacks(updateProgressAction)
        controls.cancelHide()
    }


    /*******
     * Internal classes
     * ********/
    private fun onScrubStateChanged() {
    }

    inner class ComponentListener :
        VideoEventListener, TimeBar.OnScrubListener, View.OnClickListener {
        override fun onScrubStart(timeBar: TimeBar, position: Long) {
            onScrubStateChanged()
            // Auto-hide is paused for the drag and re-scheduled in onScrubStop, whether or not the
            // scrub was canceled.
            controls.cancelHide()
        }

        override fun onScrubMove(timeBar: TimeBar, position: Long) {

        }

        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            onScrubStateChanged()
            val player = this@FCPlayerControls.player
            if (!canceled && player != null) {
                // seekTo takes an Int, so the Long position in ms is converted with toInt().
                player.seekTo(position.toInt())
            }
            controls.scheduleHide()
        }

        override fun onClick(view: View) {
            // Any tap on the three buttons restarts the hide timer, even when no player is set.
            controls.scheduleHide()
            val player = this@FCPlayerControls.player
            if (player != null) {
                if (fastForwardButton === view) {
                    // Seeks relative to the current position, for example from 30000 ms to 40000
                    // with the default step.
                    player.seekTo((player.getSessionPosition() + fastForwardAmountMs).toInt())
                } else if (rewindButton === view) {
                    player.seekTo((player.getSessionPosition() - rewindAmountMs).toInt())
                } else if (playPauseButton === view) {
                    // Toggles from the current state, then redraws the icon right away instead of
                    // waiting for a play or pause event.
                    player.setPlay(!player.isPlaying())
                    refreshPlayPauseButton()
                }
            }
        }

        override fun onEvent(videoEvent: VideoEvent) {
            // Events are matched by name string; names not listed here are ignored.
            if (videoEvent.name() == "play" || videoEvent.name() == "pause") {
                refreshPlayPauseButton()
            }

            if (videoEvent.name() == "progress") {
                updateProgress()
            }

            // Load-related events trigger a full refresh, so duration, buttons and icon pick up
            // the new video.
            if (videoEvent.name() == "didSetVideo" || videoEvent.name() == "video_loaded" || videoEvent.name() == "ready") {
                updateAll()
            }
        }

    }


    /**
     * Both listener interfaces declare no methods.
     */
    interface ProgressUpdateListener {}
    interface OnFullScreenModeChangedListener {}

    /*******
     * Misc controls
     * ********/

    private fun setViewClickListener(view: View?, listener: (View) -> Unit) {
        // Null views are skipped, so a layout missing the id does not crash.
        if (view == null) {
            return
        }
        view.visibility = View.GONE
        view.setOnClickListener { invokeClick(listener, it) }
    }

    private fun invokeClick(listener: (View) -> Unit, view: View) {
        listener.invoke(view)
    }

    private fun setVisibleOrGone(view: View?, visible: Boolean) {
        if (view == null) {
            return
        }
        if (visible) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Every entry carries the contentId of the player's video source, or null when no player is
     * set.
     */
    private fun logPlayerState(type: Int, key: String, state: String = "") {
        val videoSource = player?.getVideoSource()
        val videoId = videoSource?.contentId

        LoggerProvider.getInstance().getLogger().log(type, "FCPlayerControls", "$key videoId $videoId $state")

    }
}
