/*
 * Hosts a video session's player view from VideoSessionManager inside a layout, lays controls over
 * it, and turns the player view's string-typed events into PlayerEvents for the registered
 * listeners. startVideoSession stores a source, and setup runs in onVideoSourceReceived once the
 * host is visible. Setup gets or creates a session entry, takes over its player view, registers
 * for events and becomes the session's listener. processSessionState then drives the session
 * according to its state. Host lifecycle calls (attach, detach, pause, resume, destroy) move
 * hostState, which decides whether sessions are started, suspended or resumed. playerView,
 * sessionEntry, hostState and the listening flag are shared by all these paths.
 */
package com.alneren.video

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.widget.RelativeLayout
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import com.alneren.video.controls.views.FCPlayerControls
import com.alneren.video.models.HostState
import com.alneren.video.models.PlayerType
import com.alneren.video.models.VideoHostType
import com.alneren.video.network.NetworkUtil
import com.alneren.video.session.VideoSessionState
import common.SessionCallback
import common.VideoSessionManager
import core.VideoModule
import o.SessionStateListener
import o.VideoSession
import o.VideoSessionEntry
import core.Logger
import core.PlayerEvents
import core.VideoEvent
import core.VideoEventListener

@Suppress("LeakingThis")
open class FCVideoPlayer : RelativeLayout,
    SessionStateListener {
    /**
     * Read once during construction, so VideoModule's instance must be available before the view
     * is created.
     */
    val logger: Logger = VideoModule.getInstance().logger
    /**
     * Stays null until setup takes the player view of a session that is not LOADING; each
     * forwarding call uses ?., so calls made earlier either only cache a value or are dropped.
     */
    private var playerView: PlayerView? = null
    /**
     * Set by startVideoSession or by a "video_loaded" event. Most readers check isInitialized
     * first, but updateContext and the "end" event read it directly, so they need a source to have
     * been set.
     */
    private lateinit var videoSource: VideoSource
    /**
     * transitionTo compares states with <, so HostState's declaration order ranks them.
     */
    private var hostState: HostState = HostState.CREATED
    /**
     * Holds the session together with the source it was started for; null before the first setup
     * and again after the session reports FINISHED.
     */
    private var sessionEntry: VideoSessionEntry? = null
    /**
     * The bitrate values default to 0 and are cached so applyBitRates can replay them onto a
     * player view that arrives later.
     */
    private var bitRate = 0

    private var minBitRate = 0
    private var maxBitRate = 0
    /**
     * Cached so applyVideoView can put it back on each new player view.
     */
    private var volume: Float = 1f

    /**
     * Set by pause and cleared by resume; its only effect is whether resume notifies the shared
     * values listener.
     */
    private var pausedByHost = false
    /**
     * Guards registerForEvents so the listeners are added once per player view.
     */
    private var listening = false

    private var hostVisible: Boolean = false
    /**
     * Lets a live stream's first "play" event start the session exactly once for the life of this
     * view.
     */
    private var firstPlay: Boolean = true
    /**
     * Stops setup from repeating for the same source; startVideoSession and a FINISHED session set
     * it back to true.
     */
    private var needsSetup = true

    private val stateFactory = PlayerEvents.Factory()

    private val listeners = ArrayList<VideoEventListener>()
    /**
     * Built on first access during setup, and its componentListener joins the listeners at that
     * point, so it sees only events dispatched afterwards.
     */
    private val controls: FCPlayerControls by lazy { FCPlayerControls(context).also { listeners.add(it.componentListener) } }

    /**
     * Passed as the completion callback to every session call made here; its onComplete does
     * nothing.
     */
    private val listener: NoOpListener = NoOpListener()
    /**
     * Kept as one instance so the same reference can be added to the player view and later
     * removed.
     */
    private val eventListener = VideoEventListener {
        handleEvent(it)
    }

    /**
     * Kept as one instance so NetworkUtil can remove the same reference it was given.
     */
    private val networkListener = NetworkUtil.NetworkListener {
        onNetworkChanged(it)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr, 0)

    /**
     * Only sets the flag; unlike setHostActive, it does not run setup.
     */
    protected fun setHostVisible(visible: Boolean) {
        hostVisible = visible
    }

    /**
     * If no source is set yet, or setup has already run for the current one, this only marks the
     * host visible.
     */
    fun setHostActive() {
        this.hostVisible = true
        onVideoSourceReceived()
    }

    fun getPlayerType(): PlayerType {
        return if (::videoSource.isInitialized) videoSource.playerType else PlayerType.ALNEREN
    }

    fun getVideoSource(): VideoSource? {
        return if (::videoSource.isInitialized) videoSource else null
    }

    /**
     * Setup needs a playable source and needsSetup. needsSetup is cleared before the LOADING
     * check, so while the session is still loading the player view is not taken, and a later call
     * with the same source does not retry. Only startVideoSession or a FINISHED session makes
     * setup possible again.
     */
    private fun onVideoSourceReceived() {
        log(Log.INFO, TAG, "afterVideoSourceReceived")

        if (::videoSource.isInitialized) {
            if (videoSource.hasPlayableSource() && needsSetup) {
                log(Log.INFO, TAG, "afterVideoSourceReceived  success")

                needsSetup = false

                setBackgroundColor(Color.BLACK)

                // The source is compared by identity, not by equality.
                if (sessionEntry?.getSession() == null || sessionEntry?.getVideoSource() !== videoSource) {
                    sessionEntry = VideoSessionManager.startSession(
                        videoSource,
                        this
                    )
                }


                // A LOADING session has no player view ready to take yet.
                if (sessionEntry?.getSession()?.getState() != VideoSessionState.LOADING) {
                    // Cleared so registerForEvents binds the listeners to the newly taken player
                    // view even if an earlier one was registered.
                    listening = false
                    playerView = sessionEntry!!.getSession().getPlayerView()
                    // The controls lie over the player view that the session entry has just added.
                    if (controls.parent == null) addView(controls)
                    controls.setPlayer(this)
                    // The order matters: events are registered before this view becomes the
                    // session's listener. processSessionState then runs before the onSessionReady
                    // hook and the playerAttached event.
                    registerForEvents()
                    sessionEntry!!.getSession().setListener(this)
                    processSessionState(sessionEntry!!.getSession())
                    onSessionReady()

                    dispatchEvent(stateFactory.playerAttached())
                }
            }
        }

    }

    /**
     * First promotes CREATED or ATTACHED to RESUMED. It acts only when an entry exists, the
     * entry's session is not PLAYING, and either the host is RESUMED or the given session is in
     * cast mode. Example: a new view in state CREATED gets a CREATED session; hostState becomes
     * RESUMED and session.load() runs.
     */
    private fun processSessionState(
        session: VideoSession?
    ) {
        log(
            Log.INFO,
            TAG,
            "processNextVideoSessionState ${session?.getState()} $hostState"
        )

        if (hostState == HostState.ATTACHED || hostState == HostState.CREATED) {
            hostState = HostState.RESUMED
        }

        // The PLAYING check reads the entry's session, which can differ from the session passed in
        // by onSessionStateChanged.
        if (sessionEntry != null && sessionEntry?.getSession()?.getState() != VideoSessionState.PLAYING && session != null) {
            if (hostState == HostState.RESUMED || session.isCastMode) {
                // PAUSED restarts and reattaches, CREATED loads, and LOADED and SUSPENDED are
                // handed to VideoSessionManager.runWhenReady. Other states are left alone.
                when (session.getState()) {
                    VideoSessionState.PAUSED -> {
                        // play() starts the entry's session, and then the given session is also
                        // asked to play.
                        play()
                        session.play(listener)
                    }
                    VideoSessionState.CREATED -> {
                        session.load()
                    }
                    VideoSessionState.LOADED -> {
                        scheduleNewSession(session)
                    }
                    VideoSessionState.SUSPENDED -> {
                        scheduleResume(session)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Runs on "didSetVideo". It replays the cached bitrates and volume, sets fixed resize and
     * scaling modes, dispatches the current playback state and then calls the notifyVideoActive
     * hook.
     */
    private fun applyVideoView() {
        if (playerView != null) {
            applyBitRates()
            setResizeMode(0)
            setScalingMode(1)
            setVolume(volume)
            dispatchEvent(
                PlayerEvents.Factory.createState(playerView!!.getPlaybackState())
            )

            notifyVideoActive()
        }
    }

    /**
     * Empty hook for subclasses, called at the end of applyVideoView.
     */
    open fun notifyVideoActive() {
    }

    /**
     * Empty hook for subclasses, called during setup after the session state is processed and
     * before playerAttached is dispatched.
     */
    open fun onSessionReady() {
    }

    /**
     * Does nothing until a source has been set.
     */
    fun setPlay(play: Boolean) {
        if (::videoSource.isInitialized) {
            setPlay(play, videoSource)
        }
    }

    /**
     * With false, the session is only stopped. With true, a new session starts if allowed.
     * Otherwise a resume is scheduled when VideoSessionManager's active session is a different one,
     * and the session is just reattached when it is the same one.
     */
    fun setPlay(play: Boolean, newSource: VideoSource) {
        log(Log.INFO, TAG, "setPlay $play")
        if (play) {
            // A new source goes through startVideoSession, which runs setup only if the host is
            // already visible.
            if (canStartNewSession(newSource)) {
                startVideoSession(newSource)
            } else {
                if (sessionEntry != null && VideoSessionManager.getChildren() != sessionEntry!!.getSession()) {
                    scheduleResume(sessionEntry!!.getSession())
                } else {
                    sessionEntry?.getSession()?.play(listener)
                }
            }
        } else {
            sessionEntry?.getSession()?.stop(listener)
        }
    }

    /**
     * Compares sources by equality, unlike setup's identity check. Example: the same source whose
     * session is PLAYING gives false, while a FINISHED or ERROR session gives true.
     */
    private fun canStartNewSession(newSource: VideoSource): Boolean {
        if (sessionEntry == null || !::videoSource.isInitialized || newSource != videoSource || (sessionEntry?.getSession()?.getState() == VideoSessionState.FINISHED) || sessionEntry?.getSession()
                ?.getState() == VideoSessionState.ERROR
        ) {
            return true
        }
        return false
    }

    fun setAutoPlay(autoPlay: Boolean) {

    }

    fun setAsyncVideoProgress() {

    }

    /**
     * Sends the int to the session's player view as a "sessionEvent" whose map holds it under
     * "event"; does nothing without an entry or player view.
     */
    fun sendSessionEvent(event: Int) {
        sessionEntry?.let { it ->
            it.getSession()?.getPlayerView()?.sendEvent("sessionEvent", hashMapOf<String, Any>("event" to event))
        }
    }

    /**
     * Calls start on the entry's session, not play, with the no-op callback.
     */
    fun play() {
        sessionEntry?.let {
            it.getSession()?.start(listener)
        }
    }

    /**
     * Long.MIN_VALUE means there is no session entry, so callers must check for it before doing
     * arithmetic.
     */
    fun getSessionPosition(): Long {
        return sessionEntry?.let {
            return@getSessionPosition it.getSession().playheadPosition
        } ?: Long.MIN_VALUE
    }

    fun getSessionDuration(): Long {
        return sessionEntry?.let {
            return@getSessionDuration it.getSession().duration
        } ?: Long.MIN_VALUE
    }

    /**
     * Relies on VideoSessionState's declaration order: PLAYING and every state declared before it
     * count as playable.
     */
    fun isSessionPlayable(): Boolean {
        return sessionEntry?.let {
            return@isSessionPlayable it.getSession().getState() <= VideoSessionState.PLAYING
        } ?: false
    }

    fun getPlayerPosition(): Long {
        return playerView?.let {
            return@getPlayerPosition it.getPosition()
        } ?: Long.MIN_VALUE
    }

    /**
     * Registration only takes effect once a player view exists. hostState is set to ATTACHED
     * whatever it was before, and the session gets this view back as its listener.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerForEvents()
        log(Log.INFO, TAG, "onAttachedToWindow")
        hostState = HostState.ATTACHED
        sessionEntry?.getSession()?.setListener(this)
    }

    /**
     * The range is applied before the single bitrate.
     */
    private fun applyBitRates() {
        playerView?.setBitRateRange(minBitRate, maxBitRate)
        playerView?.setBitRate(bitRate)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        log(Log.INFO, TAG, "onDetachedFromWindow")
        // A playing session is suspended here, before the listeners are removed.
        transitionTo(HostState.DEATTACHED)
        unregisterForEvents()
    }

    /**
     * Always logs under TAG and puts the given tag and this view's id into the message, so a call
     * that passes its text as the tag still logs it.
     */
    private fun log(level: Int, tag: String, message: String = "") {
        logger.log(level, TAG, "$tag Id $id $message")
    }

    fun addListener(listener: VideoEventListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: VideoEventListener) {
        listeners.remove(listener)
    }

    /**
     * Listeners are called synchronously, on the caller's thread, in the order they were added.
     */
    open fun dispatchEvent(videoEvent: VideoEvent) {
        listeners.forEach { eventListener ->
            eventListener.onEvent(videoEvent)
        }
    }

    fun setResizeMode(resizeMode: Int) {
        playerView?.setResizeMode(resizeMode)
    }

    fun setVideoToken(videoToken: String) {
    }

    fun setScalingMode(scalingMode: Int) {
        playerView?.setScalingMode(scalingMode)

    }

    /**
     * Each setter caches its value before forwarding it, so the value survives until a player view
     * appears; the playback rate is not cached.
     */
    fun setVolume(volume: Float) {
        this.volume = volume
        playerView?.setVolume(volume)
    }

    fun setBitRate(bitrate: Int) {
        bitRate = bitrate
        playerView?.setBitRate(bitRate)
    }

    fun setBitRange(minbitrate: Int, maxbitrate: Int) {
        this.minBitRate = minbitrate
        this.maxBitRate = maxbitrate
        playerView?.setBitRateRange(minBitRate, maxBitRate)
    }

    fun setPlaybackRate(playbackRate: Float) {
        playerView?.setPlayBackRate(playbackRate)
    }

    /**
     * Only notifies listeners; the session itself is not touched.
     */
    fun resetSession() {
        dispatchEvent(stateFactory.sessionReset())
    }

    /** The session's player view is taken out of this view (o/VideoSessionEntry). */
    fun onPlayerDetached() {
        dispatchEvent(stateFactory.playerDetached())
    }

    /**
     * Forces a new setup for this source, but defers it until the host is visible (see
     * setHostActive).
     */
    fun startVideoSession(source: VideoSource) {
        videoSource = source
        needsSetup = true
        log(Log.INFO, TAG, "startVideoSession $hostVisible ")
        if (hostVisible) {
            onVideoSourceReceived()
        }
    }

    /**
     * Order: the tracker notification, then the host state update (which may restart the session),
     * then the player view's onResume, and only then pausedByHost is cleared.
     */
    fun resume() {
        logger.log(Log.INFO, TAG, "onHostResume")
        if (!VideoModule.getInstance()
                .isTrackerBound() && pausedByHost
        ) {
            // The tracker is told only when it is not bound and the player was paused by
            // pause.
            VideoModule.getInstance().getSharedValuesListener()
                .onHostResume()
        }
        updateHostState(HostState.RESUMED)
        playerView?.onResume()
        pausedByHost = false
    }


    fun isPlaying(): Boolean {
        return playerView?.isPlaying() ?: false
    }

    fun isPlaybackPaused(): Boolean {
        return playerView?.isReady() ?: false
    }

    fun isSeekable(): Boolean {
        return playerView?.canRewind() ?: false
    }

    fun isLive(): Boolean {
        // The source's flag wins over the player view's once a source is set.
        return if (::videoSource.isInitialized) videoSource.isLive() else playerView?.isLiveStream() ?: false
    }

    /**
     * The session is reprocessed only when the entry reports it idle and the host is RESUMED or
     * ATTACHED.
     */
    private fun updateHostState(state: HostState) {
        this.hostState = state
        if (canResumeSession()) {
            log(Log.INFO, TAG, "resumeVideoSession")

            processSessionState(sessionEntry?.getSession())
        }
    }

    /**
     * transitionTo suspends a playing session, and then the session is also paused directly.
     */
    fun pause() {
        log(Log.INFO, TAG, "onHostPause")
        transitionTo(HostState.PAUSED)
        sessionEntry?.getSession()?.pause()
        if (!VideoModule.getInstance()
                .isTrackerBound()
        ) {
            VideoModule.getInstance().getSharedValuesListener()
                .onHostPause()
        }

        pausedByHost = true

    }

    /**
     * A playing session under a RESUMED, ATTACHED or DEATTACHED host takes the new state and is
     * suspended. Otherwise the state only moves forward in HostState's order and never goes back.
     */
    private fun transitionTo(state: HostState) {
        if (isAttachedOrResumed()) {
            this.hostState = state
            sessionEntry!!.getSession().suspendSession(listener)
        } else if (hostState < state) {
            hostState = state
        }
    }

    private fun canResumeSession(): Boolean {
        return sessionEntry?.let {
            it.isSessionIdle() && (hostState == HostState.RESUMED || hostState == HostState.ATTACHED)
        } ?: false
    }

    private fun isAttachedOrResumed(): Boolean {
        return sessionEntry?.let {
            it.isSessionPlaying() && (hostState == HostState.RESUMED || hostState == HostState.ATTACHED || hostState == HostState.DEATTACHED)
        } ?: false
    }

    /**
     * Any exception is printed rather than thrown. removeAllViews also removes the controls, so a
     * later setup adds them again because their parent is null.
     */
    fun destroy() {
        try {
            logger.log(Log.INFO, TAG, "onHostDestroy")
            hostState = HostState.DESTROYED
            unregisterForEvents()
            sessionEntry?.getSession()?.stop(listener)
            removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops whichever session the manager holds for the source, which need not be this view's own
     * session.
     */
    fun detachSession(videoSource: VideoSource) {
        VideoSessionManager.getChildrenFor(videoSource)?.stop(listener)
    }

    fun getPlayheadPosition(): Long {
        return playerView?.getPosition() ?: Long.MIN_VALUE
    }

    fun getBufferedPosition(): Long {
        return playerView?.getBufferedPosition() ?: Long.MIN_VALUE
    }

    fun isPlayerReady(): Boolean {
        return playerView?.isPrepared() ?: false
    }

    /**
     * The entry's session becomes VideoSessionManager's active one and takes this view as its
     * listener.
     */
    private fun startResumedSession() {
        log(Log.INFO, TAG, "resumeNewVideoSession")

        registerForEvents()
        val old = sessionEntry?.getSession()
        VideoSessionManager.setChildren(old)
        val newSession = VideoSessionManager.getChildren()
        newSession!!.setListener(this)


        dispatchEvent(PlayerEvents.Factory.createState(playerView?.getPosition()))
        sessionEntry?.getSession()?.play(listener)
    }

    /**
     * Same as startResumedSession, but it starts the given session instead of asking the entry's
     * session to play.
     */
    private fun startNewSession(session: VideoSession) {
        log(Log.INFO, TAG, "startNewVideoSession")
        registerForEvents()
        VideoSessionManager.setChildren(session)
        val newSession = VideoSessionManager.getChildren()
        newSession!!.setListener(this)
        session.start(listener)
    }


    /**
     * VideoSessionManager decides when the block runs.
     */
    private fun scheduleNewSession(session: VideoSession) {
        // The block runs later, when the manager allows it, and by then hostState or sessionEntry
        // may have changed.
        VideoSessionManager.INSTANCE.runWhenReady(session) {
            startNewSession(session)
        }
    }

    private fun scheduleResume(session: VideoSession) {
        VideoSessionManager.INSTANCE.runWhenReady(session) {
            startResumedSession()
        }
    }

    /**
     * Merges the map into this view's source and, if the manager holds a session for it, into that
     * session's source too, then reports the updated session.
     */
    fun updateContext(contextMap: Map<String, Any>) {
        videoSource.contextParams.putAll(contextMap)

        val card = VideoSessionManager.getSession(videoSource)
        card?.let {
            card.getVideoSource().contextParams.putAll(contextMap)
            VideoModule.getInstance().getSharedValuesListener().onSessionUpdated(card)

        }
    }

    /**
     * Maps the player view's event type strings onto PlayerEvents; unknown types are ignored.
     * play, pause and end are reported only for MOBILE host sessions.
     */
    private fun handleEvent(videoEvent: VideoEvent) {

        when (videoEvent.getType()) {
            "play" -> {
                sessionEntry?.let {
                    if (it.getSession()
                            .getHostType() == VideoHostType.MOBILE
                    ) {
                        dispatchEvent(
                            stateFactory.playing(
                                VideoHostType.MOBILE,
                                isPlaybackPaused(),
                                isLive(),
                                playerView!!.isAutoPlayEnabled()
                            )
                        )
                    }
                    if (firstPlay) {
                        firstPlay = false
                        if (isLive()) {
                            sessionEntry!!.getSession().start(listener)
                        }
                    }
                }

            }
            "pause" -> {
                sessionEntry?.let {
                    if (it.getSession()
                            .getHostType() == VideoHostType.MOBILE
                    ) {
                        dispatchEvent(stateFactory.paused(VideoHostType.MOBILE))
                    }
                }

            }
            "end" -> {
                sessionEntry?.let {
                    if (it.getSession()
                            .getHostType() == VideoHostType.MOBILE
                    ) {
                        dispatchEvent(stateFactory.ended(VideoHostType.MOBILE))
                        // After the ended event, the manager's session for this source is stopped.
                        detachSession(videoSource)
                    }
                }

            }
            "progress" -> {
                // The extras are read as Int and widened to Long; a missing extra passes null.
                val currentPosition = videoEvent.getExtra("playheadPosition") as Int?
                val duration = videoEvent.getExtra("duration") as Int?
                dispatchEvent(
                    PlayerEvents.Factory.progress(
                        currentPosition?.toLong(),
                        duration?.toLong(),
                        getPlayheadPosition(),
                        getBufferedPosition(),
                        isPlayerReady(),
                        playerView!!.getBufferPercent()
                    )
                )
            }
            "buffering_started" -> {
                dispatchEvent(stateFactory.bufferingStarted())
            }
            "buffering_completed" -> {
                dispatchEvent(stateFactory.bufferingCompleted())
            }
            "ready" -> {
                dispatchEvent(stateFactory.ready())
            }
            "video_loaded" -> {
                // The event's source replaces the stored one, so later identity and equality
                // checks compare against it.
                videoSource = videoEvent.getExtra("videoSource") as VideoSource
            }
            "onTrackSelected" -> {
                dispatchEvent(stateFactory.trackSelected(videoEvent.getData()))
            }
            "change_duration" -> {
                val duration = videoEvent.getExtra("duration") as Int?
                dispatchEvent(PlayerEvents.Factory.createState(duration?.toLong()))
            }
            "update_buffer_progress" -> {
                val bufferPercent = videoEvent.getExtra("percentComplete") as Int?
                dispatchEvent(stateFactory.bufferProgress(bufferPercent))
            }

            // ads
            "adStarted" -> {
                dispatchEvent(stateFactory.adStarted(videoEvent.getData()))
            }
            "adEnded" -> {
                dispatchEvent(stateFactory.adEnded())
            }
            "adSkipped" -> {
                dispatchEvent(stateFactory.adSkipped())
            }

            "adTapped" -> {
                dispatchEvent(stateFactory.adTapped())
            }
            "videoInfoKnown" -> {
                dispatchEvent(PlayerEvents.Factory.fromVideoInfo(videoEvent.getData()))
                // The bitrates are reapplied after the video info is known.
                applyBitRates()
            }


            "event_enter_fullscreen" -> {
                // Two events are dispatched, enter first and then the resulting fullscreen state.
                dispatchEvent(stateFactory.enterFullscreen())
                dispatchEvent(stateFactory.fullscreenState())
            }
            "adBreakStarted" -> {
                dispatchEvent(stateFactory.adBreakStarted(videoEvent.getData()))
            }
            "adBreakEnded" -> {
                dispatchEvent(stateFactory.adBreakEnded())
            }
            "onCuePointsChanged" -> {
                dispatchEvent(stateFactory.cuePointsChanged(videoEvent.getData()))
            }
            "adAnalyticsUpdate" -> {
                dispatchEvent(stateFactory.adAnalyticsUpdate())
            }
            "adTrackingEvent" -> {
                dispatchEvent(stateFactory.adTrackingEvent())
            }

            "didSetVideo" -> {
                applyVideoView()
            }

            "event_rewind_button_clicked" -> {
                dispatchEvent(stateFactory.rewind())
            }

            "event_exit_fullscreen" -> {
                dispatchEvent(stateFactory.exitFullscreen())
            }
        }
    }

    /**
     * Locked on this view; does nothing without a player view, so an early call such as
     * onAttachedToWindow's has no effect until setup calls it again.
     */
    private fun registerForEvents() {
        log(
            Log.INFO,
            TAG,
            "registerForEvents $listening  playerVideoView ${playerView != null}"
        )
        synchronized(this) {
            if (!listening && playerView != null) {
                listening = true
                playerView?.setEventListener(eventListener)
                NetworkUtil.getInstance().addListener(networkListener)
            }
        }
    }

    private fun onNetworkChanged(networkState: Int) {
        log(Log.INFO, "networklistener $networkState")
        // Handling is posted to the main looper, so it runs on the main thread whichever thread
        // reported the change.
        Handler(Looper.getMainLooper()).post {
            handleNetworkState(networkState)
        }
    }

    private fun handleNetworkState(networkState: Int) {
        // A state of 0 means that no network is available.
        if (networkState == 0) {
            // Stops the session and then reports a no-internet error to the listeners.
            setPlay(false)
            dispatchEvent(
                PlayerEvents.Factory.error(
                    "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED",
                    "Network is not available",
                    "NO_INTERNET",
                    HashMap<String, Any>()
                )
            )
        } else {
            // With the same source still live this does not create a new session; it resumes or
            // plays the existing one through setPlay.
            setPlay(true)
        }
    }

    /**
     * Runs unconditionally and also clears listening, so the next registerForEvents adds the
     * listeners again.
     */
    private fun unregisterForEvents() {
        log(Log.INFO, TAG, "unregisterForEvents")
        synchronized(this) {
            listening = false
            NetworkUtil.getInstance().removeListener(networkListener)
            playerView?.removeEventListener(eventListener)
        }
    }

    /**
     * CREATED and LOADED are passed on to processSessionState, SUSPENDED and RESUMED remove or
     * restore the event listeners, and any other state is ignored.
     */
    override fun onSessionStateChanged(session: VideoSession) {

        log(Log.INFO, TAG, "IVideoSessionStateListener ${session.getState()}")

        when {
            session.getState() == VideoSessionState.CREATED || session.getState() == VideoSessionState.LOADED -> {
                processSessionState(session)
            }
            // The manager ends the entry's session and needsSetup is set, so the next setup creates
            // a fresh session.
            session.getState() == VideoSessionState.FINISHED -> {
                unregisterForEvents()
                sessionEntry?.let { VideoSessionManager.endSession(it.getVideoSource()) }
                sessionEntry = null
                needsSetup = true
            }
            session.getState() == VideoSessionState.SUSPENDED -> {
                unregisterForEvents()
            }
            session.getState() == VideoSessionState.RESUMED -> {
                registerForEvents()
            }
        }
    }

    class NoOpListener : SessionCallback {
        override fun onComplete() {
        }
    }

    /** Whether JS's progress events are thinned out (jp/alneren's RNFCVideoPlayer); nothing here turns it on. */
    var isEventsEnabled = false
    var signupData = false

    /** The entry's session is playing. */
    val isPlaybackActive: Boolean
        get() = sessionEntry?.isSessionPlaying() ?: false

    /**
     * Seeks through the player view, while seekToLive goes through the session.
     */
    fun seekTo(position: Int) {
        playerView?.seekTo(position)
    }

    fun seekToLive() {
        sessionEntry?.getSession()?.seekToLive()
    }

    /** The session playing [source], whichever view shows it, is stopped. */
    fun stopPlayback(source: VideoSource) {
        VideoSessionManager.getChildrenFor(source)?.stop(listener)
    }

    companion object {
        /**
         * Used as the log tag for every message from this class.
         */
        private const val TAG = "FCVideoPlayer"

        /** The analytics' session of [source] ends (JS's clearAnalyticsVideoSession). */
        @JvmStatic
        fun clearAnalyticsVideoSession(source: VideoSource) {
            VideoSessionManager.clearSessionFor(VideoSessionManager.INSTANCE, source)
        }

        @JvmStatic
        fun releaseAds(videoSource: VideoSource) {
            VideoSessionManager.releaseAdManager(videoSource)
        }
    }
}
