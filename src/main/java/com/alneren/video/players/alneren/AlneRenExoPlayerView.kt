/*
 * Hosts an ExoPlayer inside a view: it builds the player on demand, connects it to the layout,
 * listeners and position handler when a source is set, and turns its state changes into named
 * events. A source flows from setVideoSource or changeVideoSource to initializePlayer, then to
 * startNewSession. startNewSession builds the DAI and SSAI managers and a MediaSourceProvider.
 * When that provider calls onReady, setupMediaSource attaches and prepares the media, and
 * videoLoadedCheck then reports the video once. A player must exist first (getPlayer or initialize
 * create it), because initializePlayer and startNewSession do nothing without one. The released
 * flag and the lateinit positionHandler tie setup to the teardown in clear.
 */
package com.alneren.video.players.alneren

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.media3.common.C
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.util.EventLogger
import com.alneren.video.base.SSAI
import com.alneren.video.base.VideoSource
import com.alneren.video.models.PlayerType
import com.alneren.video.players.FCBaseExoPlayerView
import com.alneren.video.players.alneren.dai.GoogleDAIExtensionManager
import core.ExoPlayerPositionHandler
import core.PlayerConfig
import core.VideoEventListener
import internal.PlayerOptions
import o.VideoSession
import common.RetryPolicy as RetryType
import o.GoogleSsaiV3Manager as SsaiManager
import player.MediaSourceProvider as ExoPlayerSource
import java.util.HashMap

open class AlneRenExoPlayerView : FCBaseExoPlayerView {

    /**
     * Always true; passed to setKeepScreenOn while the player is buffering or ready.
     */
    private val keepScreenOn = true
    /**
     * Starts true, meaning no listeners or layout are attached yet. initializePlayer wires the
     * player only while this is true and then sets it false. clear's finally block sets it back to
     * true, so the wiring is not repeated while it is live.
     */
    private var released: Boolean = true

    /**
     * One layout for the view's whole life: initializePlayer adds it and clear removes it again.
     */
    private val exoPlayerLayout = ExoPlayerLayout(context)

    private var player: ExoPlayer? = null
    private lateinit var eventLogger: EventLogger
    private lateinit var positionHandler: ExoPlayerPositionHandler
    private var isBuffering = false
    /**
     * -1 means no state handled yet. It is only set in the IDLE, BUFFERING, READY and ENDED
     * branches, and READY reads it to choose between a play event, a pause event or the end of
     * buffering.
     */
    private var lastState = -1
    private var lastPlayWhenReady = false
    /**
     * Keeps "end" from being sent twice in a row; a later READY clears it.
     */
    private var endedNotified = false
    /**
     * Together with lastPlayWhenReady, lets onPlayerStateChanged skip callbacks where neither
     * value changed.
     */
    private var lastPlaybackState = -1
    /**
     * Set when setPlayWhenReady actually pauses the player, including through stop(). resume()
     * then keeps the player paused.
     */
    private var pausedByUser = false
    /**
     * Set by initializePlayer and setupMediaSource and cleared by videoLoadedCheck, so the loaded
     * steps run once per setup.
     */
    private var pendingVideoLoaded = false
    /**
     * Used only for network-type code 2 in createPlayer's bandwidth meter; initialize overwrites
     * it.
     */
    private var initialBitrate2 = PlayerConfig.getInstance().getBitrateSettings().getDefaultBitrate2()
    private var initialBitrate = PlayerConfig.getInstance().getBitrateSettings().getDefaultBitrate()
    /**
     * Read unguarded by changeVideoSource and videoLoadedCheck, so a source must have been set
     * before either runs.
     */
    private lateinit var videoSource: VideoSource

    /** DAI/SSAI */
    private var daiManager: GoogleDAIExtensionManager? = null
    private var ssaiManager: SsaiManager? = null
    private lateinit var exoPlayerSource: ExoPlayerSource

    /**
     * Replaced by createPlayer whenever it builds a player. initializePlayer and clear attach and
     * detach playbackTracker on whatever meter is held here.
     */
    private var bandwidthMeter: BandwidthMeter? = null

    // Re-measures and re-lays out the view with its current bounds once the player view is attached
    private val measureAndLayout = Runnable {
        // Measures with EXACTLY at the current width and height, so the size stays the same.
        // Because initializePlayer posts it, it runs on a later main-looper pass, after addView.
        measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        layout(left, top, right, bottom)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Passes 0 as the default style resource.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    )

    /**
     * Calling this builds the player if none exists yet.
     */
    override fun getPlayerHandle(): Any? {
        return getPlayer()
    }

    /**
     * Calls initialize with the stored bitrates each time. That rewrites the same values and only
     * creates a player when there is none, so player is set on return.
     */
    override fun getPlayer(): ExoPlayer {
        initialize(initialBitrate, initialBitrate2)
        return player!!
    }

    /**
     * A player injected here makes initialize skip createPlayer, so the load control and bandwidth
     * meter built there are not applied to it.
     */
    fun setExoPlayer(player: ExoPlayer?) {
        this.player = player
    }

    fun setBandwidthMeter(bandwidthMeter: BandwidthMeter?) {
        this.bandwidthMeter = bandwidthMeter
    }

    override fun setBitRateRange(minBitRate: Int, maxBitRate: Int) {
        getTrackSelector().setBitrateRange(minBitRate, maxBitRate)
    }


    override fun getVideoSourceOrNull(): VideoSource? {
        return if(::videoSource.isInitialized) videoSource else null
    }

    /**
     * Both minimum and maximum buffer default to 50,000 ms.
     */
    override fun initialize(defaultInitialBitrate: Long, customInitialBitrate: Long) {
        initialize(defaultInitialBitrate, customInitialBitrate, 50_000, 50_000)
    }

    /**
     * Stores the bitrates first because createPlayer reads the fields. Once a player exists, later
     * calls only change the stored bitrates, and the buffer values are ignored.
     */
    open fun initialize(
        defaultInitialBitrate: Long,
        customInitialBitrate: Long,
        minBufferMs: Int,
        maxBufferMs: Int
    ) {
        log(Log.VERBOSE, "initialize")
        initialBitrate = defaultInitialBitrate
        initialBitrate2 = customInitialBitrate

        if (player == null) {
            player = createPlayer(context, minBufferMs, maxBufferMs)
        }
    }

    override fun getPlayerType(): PlayerType {
        return PlayerType.ALNEREN
    }

    override fun setVideoSession(videoSession: VideoSession) {
    }

    override fun setRepeatMode(repeatMode: Int) {
        player?.repeatMode = repeatMode
    }

    private fun createPlayer(
        context: Context,
        minBufferMs: Int,
        maxBufferMs: Int
    ): ExoPlayer {
        // trimOnReset is true, so the allocator frees its memory when the load control resets.
        val allocator = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)
        val loadControlBuilder = DefaultLoadControl.Builder()
        loadControlBuilder.setAllocator(allocator)
        // The builder requires min ≥ 1500 and min ≥ DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS,
        // and max ≥ min. Smaller values throw IllegalArgumentException here. Playback starts once
        // 1500 ms are buffered.
        loadControlBuilder.setBufferDurationsMs(
            minBufferMs,
            maxBufferMs,
            1500,
            DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
        )

        // With no fixed byte target, the load control derives one from the selected tracks.
        // Setting prioritizeTimeOverSizeThresholds to false lets that byte target stop loading
        // before the minimum duration is reached.
        loadControlBuilder.setTargetBufferBytes(C.LENGTH_UNSET)
        loadControlBuilder.setPrioritizeTimeOverSizeThresholds(false)

        val meterBuilder = DefaultBandwidthMeter.Builder(context.applicationContext)
        // Sets an initial estimate for network-type codes 0 to 10. Code 2 gets initialBitrate2;
        // every other code gets initialBitrate.
        val minCount = 11
        for (i in 0 until minCount) {
            if (i == 2)
                meterBuilder.setInitialBitrateEstimate(i, initialBitrate2)
            else
                meterBuilder.setInitialBitrateEstimate(i, initialBitrate)
        }

        // Stored so initializePlayer and clear can add and remove playbackTracker; this overrides
        // any meter passed to setBandwidthMeter.
        bandwidthMeter = meterBuilder.build()

        // Uses the main looper, so player callbacks arrive on the view's thread. It shares the
        // track selector that setBitRateRange and reapplyTrackSelections use.
        val youboraPlayer = ExoPlayer.Builder(context.applicationContext)
            .setLoadControl(loadControlBuilder.build())
            .setLooper(Looper.getMainLooper())
            .setTrackSelector(
                getTrackSelector().trackSelector
            )
            .setBandwidthMeter(bandwidthMeter!!)
            .build()

        // Normal speed and pitch.
        youboraPlayer.playbackParameters =
            PlaybackParameters(1.0f, 1.0f)

        youboraPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_DEFAULT)

        return youboraPlayer
    }

    /**
     * No DRM data is supplied; the map is always empty.
     */
    override fun getDrm(): Map<String, Any> {
        return hashMapOf<String, Any>()
    }

    /**
     * Goes through setPlayWhenReady, so playback starts only if audio focus is granted.
     */
    override fun start() {
        log(Log.INFO, "start called")
        setPlayWhenReady(true)
    }

    /**
     * Requires positionHandler, which only initializePlayer creates.
     */
    override fun seekTo(seekTime: Int) {
        log(Log.VERBOSE, "seekTo")
        positionHandler.seekTo(seekTime)
    }

    /**
     * Turns the screen-on flag off even when the player was already paused.
     */
    override fun pause() {
        log(Log.VERBOSE, "pause")
        setPlayWhenReady(false)
        setKeepScreenOn(false)
    }

    /**
     * Teardown order: stop playback, detach the surface and layout, remove the listeners, stop
     * position tracking, release both ad managers, then release the player. If the player was
     * never wired, it is only released. Any exception still releases it, and finally marks the
     * view released.
     */
    override fun clear() {
        log(Log.VERBOSE, "clear")
        try {
            super.clear()
            hostLifecycle.abandonAudioFocus()
            player?.let { player ->
                if (!released) {
                    player.pause()
                    player.stop()
                    exoPlayerLayout.releaseSurface()
                    exoPlayerLayout.resetSurfaceView()
                    removeView(exoPlayerLayout)
                    player.removeListener(this)
                    player.removeAnalyticsListener(playbackTracker)
                    // The logger exists only if debug logging was on at initializePlayer; the flag
                    // is read again here.
                    if (::eventLogger.isInitialized && PlayerConfig.getInstance().isDebugLoggingEnabled()) {
                        player.removeAnalyticsListener(eventLogger)
                    }

                    positionHandler.stop()

                    bandwidthMeter?.removeEventListener(playbackTracker)

                    ssaiManager?.release()
                    daiManager?.release()
                    player.clearVideoSurface()
                    player.clearMediaItems()
                    releasePlayer()
                } else {
                    releasePlayer()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            releasePlayer()
        } finally {
            released = true
        }
    }

    /**
     * Nulls player, so isInitialized reports false and the next getPlayer or initialize builds a
     * new player.
     */
    override fun releasePlayer() {
        try {
            log(Log.VERBOSE, "releasePlayer")
            player?.release()
            player = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Catches only Error, and does nothing before initializePlayer has created positionHandler.
     */
    override fun seekToLive() {
        log(Log.VERBOSE, "seekToLive")
        try {
            if (::positionHandler.isInitialized) {
                positionHandler.seekToLive()
            }
        } catch (e: Error) {
            // No op
        }
    }

    /**
     * This and the next two getters require positionHandler; getCurrentPosition alone returns 0
     * without it.
     */
    override fun getPosition() = positionHandler.getPosition()

    override fun getBufferedPosition() = positionHandler.getBufferedPosition()

    override fun getDuration() = positionHandler.getDuration()


    override fun getCurrentPosition(): Long {
        return if (::positionHandler.isInitialized) positionHandler.getCurrentPosition() else 0L
    }

    /**
     * Reports false while paused, even on a seekable window.
     */
    override fun isSeekable(): Boolean {
        return getPlayWhenReady() && player?.isCurrentWindowSeekable == true
    }

    override fun isReady() = positionHandler.isReady()

    override fun isPlaying() = player?.isPlaying ?: false

    override fun getPlayWhenReady(): Boolean {
        return if (::positionHandler.isInitialized) positionHandler.getPlayWhenReady() else false
    }

    override fun setResizeMode(resizeMode: Int) {
        log(Log.VERBOSE, "setResizeMode")
        exoPlayerLayout.setPlayerResizeMode(resizeMode)
    }

    override fun setScalingMode(scalingMode: Int) {
        log(Log.VERBOSE, "setScalingMode")
        player?.setVideoScalingMode(scalingMode)
    }

    override fun setVolume(volume: Float) {
        log(Log.VERBOSE, "setVolume")
        player?.volume = volume
    }

    override fun getVolume(): Float {
        return player?.volume ?: 0f
    }

    /**
     * Stores the source, wires the player (only the first time after a release), then starts the
     * ad and media session.
     */
    override fun setVideoSource(videoSource: VideoSource) {
        log(Log.VERBOSE, "setVideoSource")
        this.videoSource = videoSource
        this.initializePlayer()
        startNewSession()
    }

    /**
     * Reads the current source's SSAI settings before replacing it, so a source must already be
     * set. The active managers are released only for the matching SSAI provider, and
     * startNewSession then builds new ones.
     */
    override fun changeVideoSource(source: VideoSource) {
        if (videoSource.ssai.isEnabled &&
            videoSource.ssai.provider == SSAI.Provider.getName()
        ) {
            log(Log.VERBOSE, "restartVideo")
            if (daiManager?.isPreRollActive() == true) {
                daiManager?.release()
            }
            if (ssaiManager?.isActive() == true) {
                ssaiManager?.release()
            }
        }
        this.videoSource = source
        this.initializePlayer()
        startNewSession()
    }

    /**
     * Restarts from the default position of the current media.
     */
    override fun retry() {
        log(Log.VERBOSE, "retryVideo")
        player?.seekToDefaultPosition()
        player?.prepare()
    }

    /**
     * Does nothing without a player or a playable source. Each call builds new DAI and SSAI
     * managers. A failure while building or preparing is reported as onError, with the exception
     * text as errorCode.
     */
    private fun startNewSession() {
        if (this.player != null && videoSource.hasPlayableSource()) {
            log(Log.VERBOSE, "startNewVideoSession")
            try {
                daiManager = GoogleDAIExtensionManager(
                    context,
                    exoPlayerLayout.adViewProvider,
                    this,
                    videoSource.isLive(),
                    videoSource.ssai.isAdUIEnabled
                )
                ssaiManager = SsaiManager(
                    context,
                    exoPlayerLayout.adViewProvider,
                    this,
                    videoSource.isLive()
                )
                exoPlayerLayout.setVideoSource(videoSource)
                exoPlayerSource = ExoPlayerSource(context, daiManager!!, ssaiManager!!)
                // Asynchronous: setupMediaSource runs only from onReady, so nothing is prepared
                // until the provider reports ready.
                exoPlayerSource.prepare(videoSource, object : ExoPlayerSource.MediaSourceCallback {
                    override fun onStart() {
                        sendEvent(
                            "UrlPrepareStart",
                            hashMapOf<String, Any>()
                        )
                    }

                    override fun onReady() {
                        sendEvent(
                            "UrlPrepared",
                            hashMapOf<String, Any>()
                        )
                        setupMediaSource()
                    }

                    override fun onError() {
                        val data: HashMap<String, Any> = HashMap()
                        data["errorCode"] =
                            "ERROR_CODE_AD_LOAD_ERROR"

                        // The retry type comes from the fixed code 1000001, the same one used in
                        // the catch below.
                        data["retryType"] =
                            RetryType.fromErrorCode(1000001)
                        sendEvent(
                            "onError",
                            data
                        )
                    }
                })

            } catch (e: Exception) {
                sendEvent("onError", hashMapOf<String, Any>("errorCode" to e.toString(), "retryType" to RetryType.fromErrorCode(1000001)))
            }
        }
    }

    /**
     * resetPosition is true, so playback begins at the media's default position. prepare runs even
     * when the provider has no media source, and positionHandler must already exist.
     */
    private fun setupMediaSource() {
        if (exoPlayerSource.getMediaSource() != null) {
            player?.setMediaSource(exoPlayerSource.getMediaSource()!!, true)
        }
        player?.prepare()
        positionHandler.loadVideo(videoSource)
        positionHandler.setMaxBitrate(PlayerConfig.getInstance().getBitrateSettings().getMaxBitrate())
        pendingVideoLoaded = true
        videoLoadedCheck()
    }

    override fun attachSurface() {
        log(Log.VERBOSE, "attachedToSurface")
        exoPlayerLayout.attachVideoSurface()
    }

    override fun releaseSurface() {
        log(Log.VERBOSE, "releaseSurface")
        exoPlayerLayout.releaseSurface()
    }

    override fun releaseAdManager() {
        log(Log.INFO, "releaseAdManager")
        daiManager?.release()
    }

    /**
     * Runs only between a release and the next wiring, and only while a player exists. After clear
     * has nulled the player, a new one must be made before a source is set.
     */
    private fun initializePlayer() {
        if (released && player != null) {
            val videoSource: VideoSource? =
                getVideoSourceOrNull()
            log(Log.INFO, "initializePlayer", videoSource?.isLive().toString())
            addView(exoPlayerLayout)
            player?.addListener(this)
            player?.addAnalyticsListener(playbackTracker)
            positionHandler = ExoPlayerPositionHandler(this)
            exoPlayerLayout.setPlayer(player)
            getTrackSelector().attachPlayer(player!!)
            if (PlayerConfig.getInstance().isDebugLoggingEnabled()) {
                eventLogger = EventLogger(getTrackSelector().trackSelector)
                player?.addAnalyticsListener(eventLogger)
            }
            statsHelper.attach(player!!)
            // Handler() binds to the calling thread's looper, so bandwidth events reach
            // playbackTracker on that thread.
            bandwidthMeter?.addEventListener(Handler(), playbackTracker)
            player?.addListener(this)
            released = false
            pendingVideoLoaded = true
            post(measureAndLayout)
        }
    }

    /**
     * Example: BUFFERING then READY while playing sends "ready" and buffering_completed. READY
     * with playWhenReady changing to false sends "ready" and "pause". The first READY, with
     * lastState at -1, sends "ready" only.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        var state = "playWhenReady=$playWhenReady, playbackState=$playbackState"
        if (lastPlayWhenReady != playWhenReady || lastPlaybackState != playbackState) {
            when (playbackState) {
                Player.STATE_IDLE -> {
                    state += "idle"
                    lastState = playbackState
                    positionHandler.stop()
                    if (!playWhenReady) {
                        setKeepScreenOn(false)

                    }
                }
                Player.STATE_BUFFERING -> {
                    state += "buffering"
                    lastState = playbackState
                    // If playWhenReady changes while already buffering, this sends
                    // update_buffer_progress instead of buffering_started.
                    setBuffering(true)
                    positionHandler.stop()
                    setKeepScreenOn(keepScreenOn)
                }
                Player.STATE_READY -> {
                    state += "ready"

                    endedNotified = false
                    sendEvent("ready", hashMapOf<String, Any>())
                    when {
                        lastState == Player.STATE_READY && !playWhenReady -> {
                            notifyPause()
                        }
                        lastState == Player.STATE_READY -> {
                            notifyPlay()
                        }
                        // Buffering ends through this branch only. lastState is updated only after
                        // this when, so it still holds the previous state here.
                        lastState == Player.STATE_BUFFERING -> {
                            setBuffering(false)
                        }
                    }
                    positionHandler.resume()
                    getTrackSelector().reapplyTrackSelections()
                    setKeepScreenOn(keepScreenOn)
                    lastState = playbackState
                }
                Player.STATE_ENDED -> {
                    state += "ended"
                    // "end" is sent once, and only while playWhenReady is true; a READY must come
                    // before it is sent again.
                    if (playWhenReady && !endedNotified) {
                        endedNotified = true
                        sendEvent("end", hashMapOf<String, Any>())
                    }
                    stopAudioFocus()
                    setKeepScreenOn(false)
                    lastState = playbackState
                }
                else -> {
                    state += "unknown"
                }
            }
        }

        // Updated on every callback, including the skipped ones, so only real changes are handled.
        lastPlayWhenReady = playWhenReady
        lastPlaybackState = playbackState
        log(Log.VERBOSE, "onPlayerStateChanged", state)
    }

    /**
     * Runs once per setup: loads the video into the player, sends didSetVideo, seeks to the live
     * edge, then calls onVideoSet.
     */
    private fun videoLoadedCheck() {
        if (pendingVideoLoaded) {
            log(Log.VERBOSE, "videoLoaded")
            pendingVideoLoaded = false
            loadVideo(videoSource)
            this.notifyVideoSet(videoSource)
            seekToLive()
            onVideoSet()
        }
    }

    private fun notifyVideoSet(videoSource: VideoSource) {
        val data: HashMap<String, Any> = hashMapOf<String, Any>()
        // Falls back to an empty name when the source has no path URL.
        data["name"] = videoSource.getPathUrlString() ?: ""
        sendEvent("didSetVideo", data)
    }

    /**
     * Restarts playback unless the last pause came through setPlayWhenReady(false), which stop()
     * also calls.
     */
    override fun resume() {
        this.setPlayWhenReady(!pausedByUser)
    }

    override fun stop() {
        this.setPlayWhenReady(false)
    }

    private fun stopAudioFocus() {
        hostLifecycle.abandonAudioFocus()
    }

    private fun notifyPlay() {
        sendEvent("play", hashMapOf<String, Any>())
    }

    private fun notifyPause() {
        sendEvent("pause", hashMapOf<String, Any>())
    }

    /**
     * Does nothing without a player, or when the value is already set. Playing needs audio focus:
     * if focus is refused, the player stays paused and pausedByUser is unchanged.
     */
    private fun setPlayWhenReady(playWhenReady: Boolean) {
        player?.run {
            if (this.playWhenReady != playWhenReady) {
                if (playWhenReady) {
                    val hasAudioFocus = hostLifecycle.requestAudioFocus()
                    if (hasAudioFocus) {
                        this.playWhenReady = true
                        pausedByUser = false
                        if (::positionHandler.isInitialized) {
                            positionHandler.start()
                        }
                        ssaiManager?.resumeCallbacks()
                    }
                } else {
                    this.playWhenReady = false
                    pausedByUser = true
                    ssaiManager?.pauseCallbacks()
                }
            }
        }
    }

    /**
     * Example: true while not buffering sends buffering_started. true again sends
     * update_buffer_progress. false then sends buffering_completed. A false when not buffering
     * sends nothing.
     */
    private fun setBuffering(buffering: Boolean) {
        if (isBuffering == buffering) {
            if (isBuffering) {
                sendEvent("update_buffer_progress",
                    hashMapOf<String, Any>()
                )
            }
            return
        }
        isBuffering = buffering
        if (isBuffering) {
            sendEvent("buffering_started",
                hashMapOf<String, Any>()
            )
        } else {
            sendEvent("buffering_completed",
                hashMapOf<String, Any>()
            )
        }
    }

    fun isAudioFocused(): Boolean {
        return hostLifecycle.hasFocus
    }

    // What PlayerView, FCVideoPlayer and o/VideoSession ask of a player view, under this view's names.
    override fun initialize(shared: PlayerOptions) = setSharedValues(shared)
    /**
     * Ignores the shared options and builds the player with the default 50,000 ms buffers.
     */
    override fun setSharedValues(shared: PlayerOptions) = initialize(initialBitrate, initialBitrate2)
    override fun loadSource(videoSource: VideoSource) = setVideoSource(videoSource)
    override fun getUserData(): Any? = getVideoSourceOrNull()
    override fun getCurrentVideoSource(): VideoSource? = getVideoSourceOrNull()
    override fun updateVideoSource(videoSource: VideoSource) = changeVideoSource(videoSource)
    override fun prepare() = retry()
    /**
     * The source's own live flag wins; only with no source does it ask the player.
     */
    override fun isLive() = getVideoSourceOrNull()?.isLive() ?: (player?.isCurrentMediaItemLive == true)
    override fun isLiveStream() = isLive()
    /**
     * The maximum is the larger of the argument and 50,000. For example, 80,000 gives (80,000,
     * 80,000) and 20,000 gives (20,000, 50,000).
     */
    override fun setBufferSize(minBufferMs: Int) = setBufferDurations(minBufferMs.toLong(), maxOf(minBufferMs, 50_000).toLong())

    /** Buffer durations shape the player, so they count only before it is made. */
    override fun setBufferDurations(minBufferMs: Long, maxBufferMS: Long) {
        if (player == null) initialize(initialBitrate, initialBitrate2, minBufferMs.toInt(), maxBufferMS.toInt())
    }

    /**
     * reset and release both run the same full teardown.
     */
    override fun reset() = clear()
    override fun release() = clear()
    override fun isBuffering() = isBuffering
    override fun isInitialized() = player != null
    /**
     * True only in STATE_READY, not while buffering or ended.
     */
    override fun isPrepared() = player?.playbackState == Player.STATE_READY
    override fun getPlaybackState() = player?.playbackState ?: Player.STATE_IDLE
    override fun getContentDuration() = getDuration()
    override fun getDurationMs() = getDuration()
    /**
     * The duration comes from positionHandler, which must already exist.
     */
    override fun getMediaInfo(): Map<String, Any> =
        hashMapOf("url" to (getVideoSourceOrNull()?.urlString ?: ""), "duration" to getDuration(), "live" to isLive())
    /**
     * Also true with no player, since getVolume then returns 0.
     */
    override fun isMuted() = getVolume() == 0f

    /** No cast session is started from this view, so there is none to stop. */
    override fun stopCast() = Unit
    override fun setBitRate(bitRate: Int) = updateBitRate(bitRate)
    override fun onResume() = onHostResume()
    override fun canRewind() = isSeekable()
    /**
     * 0 when no player exists.
     */
    override fun getBufferPercent() = player?.bufferedPercentage ?: 0
    override fun isAutoPlayEnabled() = getPlayWhenReady()
    override fun setEventListener(listener: VideoEventListener) = addEventListener(listener)
}
