/*
 * Drives one video's playback through a PlayerView and turns what happens into state changes and
 * player events. View callbacks arrive through eventListener, and remote media events arrive
 * through progressListener, which posts them onto handler. Both paths update playheadPosition,
 * duration and the VideoSessionState kept in state. Every setState call notifies the
 * SessionStateListener only on a real change. Public calls such as play, start, pause and stop
 * branch on the current state, and several skip their work while pendingCall is set. load is what
 * attaches eventListener to the view, so view events reach this session only after it.
 */
package o

import android.os.Handler
import android.util.Log
import com.alneren.video.FCVideoPlayer
import com.alneren.video.base.DAISDKType
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import com.alneren.video.models.VideoHostType
import com.alneren.video.remote.SeekRemoteLiveState
import com.alneren.video.session.VideoSessionState
import common.SessionCallback
import common.VideoSessionManager as AnalyticsSessionService
import core.PlayerEvents.Factory as PlayerEventFactory
import core.VideoEvent as PlayerEvent
import core.VideoEventListener as PlayerEventListener
import player.TrackLogger as VideoLogger

/**
 * Equality and hashCode follow videoSource alone, so two sessions for the same source compare
 * equal.
 */
class VideoSession(
    videoSource: VideoSource,
    mobilePlayerView: PlayerView,
    private val remoteMediaManager: RemoteMediaManager,
    player: FCVideoPlayer?,
    private val logger: VideoLogger
) {
    /**
     * retryCount counts automatic reloads after PLAYER_ERROR or AUTO_RESTART errors; a play event
     * resets it to 0, so the limit applies only to failures with no play in between.
     */
    private val maxRetries = 3
    private var retryCount = 0

    /**
     * Dispatches view events by name; any name not listed is ignored.
     */
    private val eventListener = PlayerEventListener { event ->
        when (event.name()) {
            "play" -> {
                retryCount = 0
                updateProgress(event)
                onPlaybackStarted()
            }
            "pause" -> onPaused()
            "end" -> playheadPosition = DEFAULT_START_POSITION
            "progress" -> updateProgress(event)
            "onError" -> {
                val errorType = event.data()["retryType"]

                // With maxRetries 3, the first three PLAYER_ERROR or AUTO_RESTART errors reload
                // the same source, and the fourth falls to the else branch; any other retryType,
                // including AUTO_RETRY, goes there at once.
                if ((errorType == "PLAYER_ERROR" || errorType == "AUTO_RESTART") && retryCount < maxRetries) {
                    retryCount++
                    playerView.setVideoSource(this.videoSource)
                } else {
                    // The event data map is modified in place, so the forwarded error event
                    // carries SOURCE_ERROR instead of the retryable type.
                    if (errorType == "PLAYER_ERROR" || errorType == "AUTO_RESTART" || errorType == "AUTO_RETRY")
                        event.data()["retryType"] = "SOURCE_ERROR"
                    // Listeners see PAUSED (unless pause or onPaused skip it), then ERROR, then
                    // FINISHED from resetSession, so the session ends FINISHED.
                    pause()
                    forwardToPlayer(PlayerEventFactory.createErrorEvent(event.data()))
                    setState(VideoSessionState.ERROR)
                    AnalyticsSessionService.endSession(this.videoSource)
                    resetSession()
                }
            }
            "didSetVideo" -> notifyVideoActive()
            "liveStreamAdLoadError" -> {
                // On an ad load error the source is switched to NO_SDK and handed back with
                // updateVideoSource rather than setVideoSource.
                this.videoSource.ssai.setDaiSdkType(DAISDKType.NO_SDK)
                playerView.updateVideoSource(this.videoSource)
            }
            "video_loaded" -> {
                // The loaded event may carry a different VideoSource object; replacing it also
                // changes equals and hashCode.
                this.videoSource = event.get("videoSource") as VideoSource
                setState(VideoSessionState.LOADED)
            }
            else -> {}
        }
    }

    private val castListener = CastSessionListener()
    /**
     * Remote media events are posted to handler, so handleProgress runs on the handler's looper
     * instead of the caller's thread.
     */
    private val progressListener = MediaEventListener { data -> postProgress(this, data) }

    var videoSource: VideoSource = videoSource
        private set

    private val playerView: PlayerView = mobilePlayerView
    private var player: FCVideoPlayer? = player

    var playheadPosition = DEFAULT_START_POSITION
        private set
    /**
     * Falls back to DEFAULT_START_POSITION when the source has no duration; resetSession
     * recomputes it the same way.
     */
    var duration: Long = videoSource.duration?.toInt()?.toLong() ?: DEFAULT_START_POSITION
        private set
    /**
     * Handler() binds to the looper of the thread that constructs the session.
     */
    private val handler = Handler()

    /**
     * seekToLive adds this to the view's duration, e.g. 60000 becomes 65000 for a live source and
     * stays 60000 otherwise.
     */
    private val liveSeekOffset: Int = if (videoSource.isLive()) 5000 else 0// offset in ms past the live edge when seeking to live

    /**
     * Time in ms to rewind when resuming a session.
     */
    private var resumeRewind = DEFAULT_REWIND

    private var state: VideoSessionState = VideoSessionState.CREATED
    private var hostType: VideoHostType = VideoHostType.MOBILE
    /**
     * While non-null, start, pause and suspendSession skip their work; stop still ends the
     * analytics session; seeks update the local view but hold back their player event.
     */
    private var pendingCall: RemotePlaybackCall? = null

    private var sessionListener: SessionStateListener? = null

    /**
     * Gap between the view's duration and the remote playhead, measured once after a live seek
     * completes and added to remote positions for live streams.
     */
    private var liveDelta = 0L
    /**
     * seekToLive sets START when a remote call is pending; handleProgress measures liveDelta only
     * in COMPLETED and then returns to IDLE.
     */
    private var seekState: SeekRemoteLiveState = SeekRemoteLiveState.IDLE

    /**
     * Keeps registerCastListener from adding castListener twice; unregisterCastListener clears it.
     */
    private var castRegistered = false

    // cast mode when the remote connection reports state 3
    val isCastMode: Boolean
        get() = remoteMediaManager.getCastSession().getConnectionState() == 3

    private val stateFactory = PlayerEventFactory()

    companion object {
        // 100 serves both as the starting playhead and as the fallback duration.
        private const val DEFAULT_START_POSITION = 100L
        private const val DEFAULT_REWIND = 1000

        private fun postProgress(children: VideoSession, data: MediaEvent?) {
            children.handler.post { children.handleProgress(data) }
        }
    }

    fun getPlayerView(): PlayerView = playerView

    fun setListener(listener: SessionStateListener?) {
        this.sessionListener = listener
    }

    /**
     * Events are dropped while no player is attached; attachPlayer can replace it at any time.
     */
    private fun forwardToPlayer(event: PlayerEvent) {
        player?.dispatchEvent(event)
    }

    /**
     * Sets LOADING and binds both listeners before setVideoSource, so events raised by that call
     * can reach eventListener.
     */
    fun load() {
        logSession(Log.INFO, "Load Session")
        setState(VideoSessionState.LOADING)
        bindPlayerEvents()
        registerCastListener()
        playerView.setVideoSource(videoSource)
    }

    /**
     * Branches are checked in order, so cast mode matters only when the state is not PLAYING,
     * FINISHED or SUSPENDED; an ERROR session in cast mode goes to checkPendingCall instead of
     * reloading.
     */
    fun play(listener: SessionCallback) {
        logSession(Log.INFO, "play ${videoSource.contentId}")
        when {
            state == VideoSessionState.PLAYING -> return
            state == VideoSessionState.FINISHED -> start(listener)
            state == VideoSessionState.SUSPENDED -> resume(listener)
            isCastMode && state != VideoSessionState.PLAYING -> checkPendingCall()
            // Assigned directly, bypassing setState, so the listener is not told about RESUMED;
            // the source is reloaded and a later play event sets PLAYING.
            state == VideoSessionState.ERROR -> {
                state = VideoSessionState.RESUMED
                playerView.setVideoSource(videoSource)
            }
            else -> {
                // Assigned directly like the ERROR case. States such as CREATED, LOADING or LOADED
                // reach resumeIfActive unchanged and do nothing there.
                if (state == VideoSessionState.PAUSED)
                    state = VideoSessionState.RESUMED
                resumeIfActive()
            }
        }
    }

    fun start(listener: SessionCallback) {
        logSession(Log.INFO, "start Session")
        pendingCall?.let {
            // Nothing to do while a remote call is pending
        } ?: run { startSession(listener) }
    }

    /**
     * The analytics session ends even with a pending remote call, but the view is released and the
     * callback fires only without one.
     */
    fun stop(listener: SessionCallback) {
        logSession(Log.INFO, "stopSession")
        AnalyticsSessionService.endSession(videoSource)
        pendingCall?.let {
            // Nothing to do while a remote call is pending
        } ?: run {
            playerView.release()
            resetSession()
            listener.onComplete()
        }
    }

    /**
     * Does nothing for SUSPENDED or FINISHED sessions; otherwise pauses the view and, through
     * onPaused, moves to PAUSED.
     */
    fun pause() {
        logSession(Log.INFO, "pause")
        if (state != VideoSessionState.SUSPENDED && state != VideoSessionState.FINISHED) {
            pendingCall?.let {
                // Nothing to do while a remote call is pending
            } ?: run {
                stopRendering()
            }
        }
    }

    fun refresh() {
        playerView.retry()
    }

    /**
     * playheadPosition and the view seek happen regardless of pendingCall; only the seek event to
     * the player is held back.
     */
    fun seekTo(seekPosition: Int) {
        logSession(Log.INFO, "seekTo")
        playheadPosition = seekPosition.toLong()
        playerView.seekTo(seekPosition)
        pendingCall?.let {
            // Nothing to do while a remote call is pending
        } ?: run {
            forwardToPlayer(stateFactory.createSeekEvent())
        }
    }

    /**
     * Example: view duration 30000 plus the 5000 live offset gives playheadPosition 35000; with a
     * pending remote call seekState becomes START instead of a seek event being forwarded.
     */
    fun seekToLive() {
        playerView.seekToLive()
        val seekPosition = playerView.getDuration() + liveSeekOffset
        if (pendingCall != null) {
            seekState = SeekRemoteLiveState.START
        } else {
            forwardToPlayer(stateFactory.createSeekEvent())
        }
        playheadPosition = seekPosition
        logSession(Log.INFO, "seekToLive ", " seekPosition $seekPosition")
    }

    /**
     * The view is paused in every case; SUSPENDED, the analytics notice and removing the cast
     * listener happen only without a pending call.
     */
    fun suspendSession(listener: SessionCallback) {
        logSession(Log.INFO, "suspendSession ${videoSource.contentId}")
        playerView.pause()
        pendingCall?.let {
            // Nothing to do while a remote call is pending
        } ?: run {
            suspendCast()
            listener.onComplete()
        }
    }

    fun getHostType(): VideoHostType {
        return hostType
    }

    /**
     * Returns to a mobile, FINISHED session: playhead and duration go back to defaults, the view
     * is released, and the remote session and cast listener are dropped before the analytics
     * handler is released. Called from stop, the error path and the remote FINISHED event; a later
     * play then goes through start.
     */
    fun resetSession() {
        logSession(Log.INFO, "resetSession ", " VideoSession")
        setHostType(VideoHostType.MOBILE)
        duration = videoSource.duration?.toInt()?.toLong() ?: DEFAULT_START_POSITION
        playheadPosition = DEFAULT_START_POSITION
        playerView.release()
        clearRemoteSession()
        unregisterCastListener()
        setState(VideoSessionState.FINISHED)
        AnalyticsSessionService.releaseSessionHandler(videoSource)
    }

    override fun equals(other: Any?): Boolean {
        return if (other != null && other is VideoSession) {
            videoSource == other.videoSource
        } else false
    }

    override fun hashCode(): Int {
        return videoSource.hashCode()
    }

    /**
     * Resumes session, requesting playback from the player
     */
    private fun resume(callback: SessionCallback) {
        logSession(Log.INFO, "resume session")
        registerCastListener()
        playheadPosition -= resumeRewind
        if (isCastMode) {
            stopRendering()
            pendingCall?.let {
                if (it.getVideoSource() == videoSource) {
                    seekToLive()
                    return
                }
            }
            // In cast mode the listener sees PLAYING, RESUMED, PLAYING, then PAUSED from
            // stopRendering inside onDidPlay, before the did-play event is forwarded and callback
            // completes.
            markPlaying(object : SessionCallback {
                override fun onComplete() {
                    setState(VideoSessionState.RESUMED)
                    onDidPlay()
                    callback.onComplete()
                }
            })
        } else {
            // From SUSPENDED with playhead 5000, the view seeks to 4000, resumeIfActive starts it
            // and sets PLAYING, then callback runs.
            setState(VideoSessionState.RESUMED)
            playerView.seekTo(playheadPosition.toInt())
            resumeIfActive()
            callback.onComplete()
        }
        // Live sources then jump to the live edge, overriding the rewound position, except when
        // the pending-call branch already returned.
        if (videoSource.isLive()) seekToLive()
    }

    /**
     * Marks the session as playing after a remote resume, then completes the resume's callback.
     */
    private fun markPlaying(callback: SessionCallback) {
        val position = playheadPosition
        setState(VideoSessionState.PLAYING)
        callback.onComplete()
    }

    private fun bindPlayerEvents() {
        playerView.setEventListener(eventListener)
    }

    /**
     * From FINISHED, play reaches here through start: STARTED, then resume; outside cast mode that
     * moves on to RESUMED and PLAYING with the view started.
     */
    private fun startSession(dependencies: SessionCallback) {
        playerView.setVideoSession(this)
        setState(VideoSessionState.STARTED)
        resume(dependencies)
    }

    /**
     * SUSPENDED makes pause a no-op and routes the next play to resume, which registers the cast
     * listener removed here.
     */
    private fun suspendCast() {
        setState(VideoSessionState.SUSPENDED)
        AnalyticsSessionService.onSessionChanged(videoSource)
        unregisterCastListener()
    }

    /**
     * A missing playheadPosition resets the playhead to 100, while a missing duration keeps the
     * old value; both values must be Int or absent for the casts to succeed.
     */
    private fun updateProgress(event: PlayerEvent) {
        playheadPosition = (event.get("playheadPosition") as Int?)?.toLong() ?: DEFAULT_START_POSITION
        (event.get("duration") as Int?)?.let {
            duration = it.toLong()
        }
    }

    private fun onPlaybackStarted() {
        setState(VideoSessionState.PLAYING)
    }

    /**
     * progressListener is detached from the pending call before the reference is dropped.
     */
    private fun clearRemoteSession() {
        logSession(Log.INFO, "clearRemoteSession  ")
        setHostType(VideoHostType.MOBILE)
        pendingCall?.let {
            it.removeProgressListener(progressListener)
        }
        pendingCall = null
    }

    /**
     * Only RESUMED or PLAYING sessions start the view, which is why play first turns PAUSED into
     * RESUMED.
     */
    private fun resumeIfActive() {
        if (state == VideoSessionState.RESUMED || state == VideoSessionState.PLAYING) {
            notifyVideoActive()
            playerView.start()
            setState(VideoSessionState.PLAYING)
        }
    }

    /**
     * Also runs on didSetVideo, so a reload from ERROR, already set to RESUMED, notifies analytics
     * once the view reports the new source.
     */
    private fun notifyVideoActive() {
        if (state == VideoSessionState.RESUMED || state == VideoSessionState.PLAYING) {
            AnalyticsSessionService.notifySessionUpdate(videoSource)
        }
    }

    fun attachPlayer(player: FCVideoPlayer?) {
        this.player = player
    }

    /**
     * Pausing the view changes no state by itself; onPaused does, and only outside SUSPENDED,
     * FINISHED and ERROR.
     */
    private fun stopRendering() {
        playerView.pause()
        onPaused()
    }

    private fun checkPendingCall() {
        pendingCall?.let {
            // Nothing to do while a remote call is pending
        }
    }

    fun getState(): VideoSessionState {
        return this.state
    }

    private fun registerCastListener() {
        if (!castRegistered) {
            logSession(Log.INFO, "registerCastListener ")
            castRegistered = true
            remoteMediaManager.addCastListener(castListener)
        }
    }

    /**
     * Clears the flag and removes the listener even if it was never added.
     */
    private fun unregisterCastListener() {
        logSession(Log.INFO, "unregisterCastListener ")
        castRegistered = false
        remoteMediaManager.removeCastListener(castListener)
    }

    /**
     * The log line is written on every call, but sessionListener hears only real changes, so
     * setting PLAYING twice notifies once.
     */
    private fun setState(newState: VideoSessionState) {
        logSession(Log.INFO, "SessionState ", newState.toString())
        val oldState = state
        state = newState
        if (oldState != newState) sessionListener?.onSessionStateChanged(this)
    }

    private fun setHostType(type: VideoHostType) {
        hostType = type
        logSession(Log.INFO, "setVideoHostType")
    }

    /**
     * Null data is ignored. The remote playhead replaces playheadPosition and the view's duration
     * replaces duration before the event name is dispatched.
     */
    private fun handleProgress(data: MediaEvent?) {
        data?.let {
            playheadPosition = it.getLong("playheadPosition")
            duration = playerView.getDuration()
            var absolutePlayHeadPosition = playheadPosition

            // Example: view duration 60000 and remote playhead 55000 after a completed live seek
            // give liveDelta 5000, so later live progress at 56000 is reported as 61000.
            if (seekState == SeekRemoteLiveState.COMPLETED && playerView.getDuration() > playheadPosition) {
                liveDelta = playerView.getDuration() - playheadPosition
                seekState = SeekRemoteLiveState.IDLE
                logSession(Log.INFO, "setDelta", "LiveEdge ${playerView.getDuration()} playHeadPosition $playheadPosition delta $liveDelta")
            }

            if (playerView.isLive()) absolutePlayHeadPosition = playheadPosition + liveDelta
            // PROGRESS logs at VERBOSE, every other event at INFO.
            if (it.name() == "PROGRESS") logSession(Log.VERBOSE, "mediaEventListener", "progress playHeadPosition $playheadPosition absolutePlayHeadPosition $absolutePlayHeadPosition delta $liveDelta")
            else logSession(Log.INFO, "mediaEventListener", "${it.name()} playHeadPosition $playheadPosition absolutePlayHeadPosition $absolutePlayHeadPosition delta $liveDelta")

            when (it.name()) {
                "DID_PLAY" -> {
                    onDidPlay()
                }
                "PROGRESS" -> {
                    forwardToPlayer(PlayerEventFactory.progress(absolutePlayHeadPosition, duration, playerView.getDuration(), playerView.getBufferedPosition(), playerView.isPlaying(), playerView.getBufferPercent()))
                }
                "PAUSED" -> {
                    onPaused()
                    forwardToPlayer(stateFactory.paused(hostType))
                }
                "FINISHED" -> {
                    // Ignored while SUSPENDED; otherwise the ended event goes out before
                    // resetSession moves the state to FINISHED.
                    if (VideoSessionState.SUSPENDED != state) {
                        forwardToPlayer(stateFactory.ended(hostType))
                        resetSession()
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * PLAYING is set first, then stopRendering pauses the local view and, through onPaused, moves
     * the state to PAUSED before the did-play event is sent.
     */
    private fun onDidPlay() {
        setState(VideoSessionState.PLAYING)
        stopRendering()
        forwardToPlayer(
            stateFactory.createDidPlayEvent(
                hostType,
                videoSource.contentId,
                playerView.isLive(),
                videoSource.assetKey,
            )
        )
    }

    /**
     * Keeps a pause from overwriting SUSPENDED, FINISHED or ERROR.
     */
    private fun onPaused() {
        if (state == VideoSessionState.SUSPENDED || state == VideoSessionState.FINISHED || state == VideoSessionState.ERROR) return
        setState(VideoSessionState.PAUSED)
    }

    /**
     * Each entry carries content id, host type, player type and state; extra is appended right
     * after the state with no separator.
     */
    private fun logSession(priority: Int, action: String, extra: String = "") {
        val videoId = videoSource.contentId
        logger.log(priority, "VideoSession", "$action videoId $videoId videoHostType: $hostType playerType: ${playerView.getPlayerType()}  videoSessionState $state$extra")
    }
}
