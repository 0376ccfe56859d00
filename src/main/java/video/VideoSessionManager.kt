/*
 * Bridges a player's event stream to Conviva video and ad analytics, and to a separate session
 * tracker, for one playback. The constructor does the setup in order: it creates the session id,
 * both Conviva objects and the tracker, then reports the playback request with metadata built by
 * populateProperties. Last, it registers a listener whose when-switch turns named player events
 * into state, bitrate, ad break, ad and error reports. Several fields are shared between the
 * listener, the posted checkAdStart call and the report helpers: the ad break flag, the bitrate
 * triple, and the first-frame and ad-playing flags. stopSession ends both Conviva objects and the
 * tracker and sets them to null, after which every null-safe call on them does nothing.
 */
package video

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.media3.exoplayer.ExoPlayer
import com.conviva.sdk.ConvivaAdAnalytics
import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaVideoAnalytics
import com.alneren.video.base.PlayerView
import com.alneren.video.base.SSAI
import com.alneren.video.base.VideoSource
import app.VideoSessionTracker as AnalyticsSession
import core.VideoEvent
import core.VideoEventListener
import core.VideoModule as PlayerSdk
import o.VideoAnalyticsSession

/**
 * Manages Conviva analytics session for video playback
 */
class VideoSessionManager(context: Context, private val videoSource: VideoSource, videoPlayer: PlayerView) : VideoAnalyticsSession {
    /**
     * Conviva content analytics, built in init and set to null by stopSession, so every later ?.
     * call on it does nothing.
     */
    private var videoAnalytics: ConvivaVideoAnalytics? = null
    /**
     * Ad analytics tied to videoAnalytics when it is built; all playback state and bitrate metrics
     * reach it through sendAdMetric.
     */
    private var adAnalytics: ConvivaAdAnalytics? = null
    /**
     * True from an ad break start (the event or checkAdStart) until adBreakEnded, adSkipped or a
     * reported ad failure; stopSession reads it to close an open ad before ending playback.
     */
    private var adBreakInProgress: Boolean = false
    /**
     * The last stored selected, actual and maximum bitrates; since they start at 0,
     * onTrackSelected can drop a repeat report whose three values are all unchanged.
     */
    private var selectedBitrate: Int = 0
    /**
     * Set by onFirstFrameRendered; once true, events no longer schedule checkAdStart.
     */
    private var firstFrameRendered: Boolean = false
    /**
     * Also updated by bandwidthReport, so the bitrate sent when an ad starts is whichever report
     * came last, or 0 if none has come yet.
     */
    private var actualBitrate: Int = 0
    private var maxBitrate: Int = 0
    /**
     * Set only by checkAdStart; once true, later events skip the ad start check.
     */
    private var isAdPlaying: Boolean = false
    /**
     * Separate session tracker; its sessionId is stored as fcVideoSessionId in the source's
     * context params.
     */
    private var analyticsSession: AnalyticsSession? = null

    init {
        // Registered last in init; the when below maps event names to reports, and any unknown
        // name falls into the empty else.
        val eventListener =
            object : VideoEventListener {
                override fun onEvent(event: VideoEvent) {
                    // The ad start check is posted to the main looper, so it runs after this call
                    // returns rather than inline, and it reads player state on the main thread.
                    if (!firstFrameRendered && !isAdPlaying) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            checkAdStart(videoPlayer, this@VideoSessionManager, event)
                        }
                    }
                    when (event.getName()) {
                        "play" -> {
                            // Playback state changes go to the ad analytics as metrics;
                            // buffering_completed maps back to PLAYING.
                            sendAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PLAYING)
                        }

                        "pause" -> {
                            sendAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PAUSED)
                        }

                        "buffering_started" -> {
                            sendAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.BUFFERING)
                        }

                        "buffering_completed" -> {
                            sendAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PLAYING)
                        }

                        "onError" -> {
                            // An error during an ad break is first reported as an ad failure,
                            // which also clears adBreakInProgress, and then reported as a general
                            // playback failure.
                            if (adBreakInProgress) {
                                reportAdFailure(event.getData())
                            }
                            this@VideoSessionManager.onVideoEvent(event)
                            return
                        }

                        "onFirstFrameRendered" -> {
                            firstFrameRendered = true
                        }

                        "bandwidthReport" -> {
                            // Only an Int bitrate is accepted; a missing value or one of another
                            // type, such as a Long, leaves actualBitrate unchanged.
                            if (event.getData().get("actualBitrate") != null &&
                                event.getData().get("actualBitrate") is Int
                            ) {
                                actualBitrate = event.getData().get("actualBitrate") as Int
                                sendAdMetric("Conviva.playback_bitrate", actualBitrate)
                            }
                        }

                        "end" -> {
                            sendAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.STOPPED)
                            // Ends all analytics as soon as content ends; a later release call
                            // finds the fields null and skips the Conviva and tracker reports.
                            stopSession(videoSource)
                        }

                        "adBreakStarted" -> {
                            // Set before reporting, so a failure event that arrives during the
                            // break is routed to reportAdFailure.
                            adBreakInProgress = true
                            reportAdBreakStarted(event.getData())
                        }

                        "adStarted" -> {
                            reportAdStarted(event.getData())
                            // Sent in this order: BUFFERING, then PLAYING, then the stored
                            // actualBitrate.
                            sendAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.BUFFERING)
                            sendAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PLAYING)
                            sendAdMetric("Conviva.playback_bitrate", actualBitrate)
                        }

                        "adEnded" -> {
                            reportAdEnded()
                        }

                        "adBreakEnded" -> {
                            // Cleared before reporting; the break end goes to videoAnalytics,
                            // while each single ad end goes to adAnalytics.
                            adBreakInProgress = false
                            reportAdBreakEnded()
                        }

                        "onTrackSelected" -> {
                            // Any missing key or wrong type makes a cast throw; the exception is
                            // printed and the event is otherwise ignored.
                            try {
                                // Only events whose trackGroupType equals 2 are handled; all
                                // others pass through untouched.
                                if (event.getData()["trackGroupType"] == 2) {
                                    val bitrate = event.getData()["actualBitrate"] as Int
                                    val maxbitrate = event.getData()["maxBitrate"] as Int
                                    val selectedBitrateTrack = event.getData()["selectedVideoTrack"] as MutableMap<*, *>
                                    val bitrateToReport = (selectedBitrateTrack.get("bitrate") as Int)

                                    // Example: with stored values 800000/2000000/800000, an event
                                    // carrying the same three values returns at once; if actual
                                    // becomes 1200000, all three fields are replaced and a new
                                    // report is built.
                                    if (actualBitrate == bitrate && maxBitrate == maxbitrate && selectedBitrate == bitrateToReport) {
                                        return
                                    }

                                    actualBitrate = bitrate
                                    maxBitrate = maxbitrate
                                    selectedBitrate = bitrateToReport

                                    // The report mixes the updated fields with the local bitrate,
                                    // which hold the same value at this point.
                                    val bitrateReport: MutableMap<String, Any?> = HashMap<String, Any?>()
                                    bitrateReport.put("maxBitrate", maxBitrate)
                                    bitrateReport.put("actualBitrate", bitrate)
                                    bitrateReport.put("selectedBitRate", selectedBitrate)
                                    // The report is sent only while a tracker exists, that is,
                                    // before stopSession clears it.
                                    analyticsSession?.let {
                                        AnalyticsSession.reportBitRate((bitrateReport))
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        "liveStreamAdLoadError" -> {
                            // Load errors go to the tracker with their full data, and to Conviva
                            // with WARNING severity only when errorCode is a String, rather than
                            // as a playback failure.
                            analyticsSession?.reportLiveStreamAdLoadError(event.getData())

                            if (event.getData()["errorCode"] != null && event.getData()["errorCode"] is String) {
                                videoAnalytics?.reportPlaybackError(
                                    event.getData()["errorCode"] as String,
                                    ConvivaSdkConstants.ErrorSeverity.WARNING,
                                )
                            }
                        }

                        "httpLoadError" -> {
                            // Handled like the ad load error: the full data goes to the tracker,
                            // and a String errorCode goes to Conviva as a warning.
                            analyticsSession?.reportHttpLoadError(event.getData())

                            if (event.getData()["errorCode"] != null && event.getData()["errorCode"] is String) {
                                videoAnalytics?.reportPlaybackError(
                                    event.getData()["errorCode"] as String,
                                    ConvivaSdkConstants.ErrorSeverity.WARNING,
                                )
                            }
                        }

                        "adSkipped" -> {
                            // A skip clears the break flag without calling reportAdBreakEnded; if
                            // an adBreakEnded event follows, that event still reports the break
                            // end.
                            adBreakInProgress = false
                            adAnalytics?.reportAdSkipped()
                            return
                        }

                        "adClicked", "UrlPrepareStart", "UrlPrepared" -> {
                            // These events are forwarded to the tracker under their own name, with
                            // their data unchanged.
                            analyticsSession?.sendEvent(event.getName(), event.getData())
                        }

                        "CSAILoaded", "SSAILoaded" -> {
                            // Forwarded the same way as the group above.
                            analyticsSession?.sendEvent(event.getName(), event.getData())
                        }

                        else -> {
                        }
                    }
                }
            }

        // The session id must be in the context params before populateProperties runs, so that
        // fcVideoSessionId, a keyMap entry, appears in both metadata maps instead of NA.
        val key: String = "fcVideoSessionId"
        val value: String
        analyticsSession = AnalyticsSession()
        value = analyticsSession!!.sessionId
        videoSource.getContextParams().put(key, value)
        // The ad analytics is built from the video analytics, so the video analytics must exist
        // first.
        videoAnalytics = ConvivaAnalytics.buildVideoAnalytics(context)
        adAnalytics = ConvivaAnalytics.buildAdAnalytics(context, videoAnalytics)

        logMessage(Log.INFO, "setupAnalytics", videoSource.getAssetKey())
        // Attaches the underlying player; this is the only place in this class where the player is
        // handed to Conviva.
        videoAnalytics?.setPlayer(videoPlayer.getPlayer())
        val modifiedMetadataHashMap = HashMap<String, Any?>()
        val convivaMetadata = HashMap<String, Any?>()
        // Computed from the context params before populateProperties writes advertiserId into
        // them; that method does not change userId.
        val hasUserIdInMetadata = hasUserId(videoSource.getContextParams())
        populateProperties(videoSource, modifiedMetadataHashMap, convivaMetadata)
        // Conviva receives the map with SDK keys, and the tracker receives both maps; the listener
        // is added after this, so no event reaches the handlers before the session has started.
        videoAnalytics?.reportPlaybackRequested(modifiedMetadataHashMap)

        analyticsSession?.startSession(hasUserIdInMetadata, convivaMetadata, modifiedMetadataHashMap)
        videoPlayer.addEventListener(eventListener)
    }

    /** The session entry's analytics (o/VideoAnalyticsSession): its source's values changed, or it ends. */
    override fun onSessionChanged(videoSource: VideoSource) = updateContentInfo(videoSource)

    /**
     * Same teardown as the end event; a second call finds the analytics fields null and reports
     * nothing again.
     */
    override fun release(videoSource: VideoSource) = stopSession(videoSource)

    /**
     * Update content info for the current session
     */
    fun updateContentInfo(fcVideoSource: VideoSource) {
        // Rebuilds both maps from the given source, so changed context params reach Conviva as new
        // content info and reach the tracker as a session update.
        val modifiedMetadataHashMap = HashMap<String, Any?>()
        val convivaMetadata = HashMap<String, Any?>()
        val hasUserIdInMetadata = hasUserId(fcVideoSource.getContextParams())
        populateProperties(fcVideoSource, modifiedMetadataHashMap, convivaMetadata)

        videoAnalytics?.setContentInfo(modifiedMetadataHashMap)

        analyticsSession?.updateSession(hasUserIdInMetadata, convivaMetadata)
    }

    /**
     * Report a playback failure for an error event
     */
    fun onVideoEvent(event: VideoEvent) {
        // Event data is merged over the built metadata, so an event key such as errorCode
        // overrides a metadata key of the same name.
        val modifiedMetadataHashMap = HashMap<String, Any?>()
        val convivaMetadata = HashMap<String, Any?>()
        populateProperties(videoSource, modifiedMetadataHashMap, convivaMetadata)
        modifiedMetadataHashMap.putAll(event.getData())
        analyticsSession?.reportError(event.getData())
        // The error code is turned into text with toString, so a numeric code is sent as its
        // digits; when the code is absent, the elvis default is used.
        videoAnalytics?.reportPlaybackFailed((event.getData()["errorCode"] ?: "").toString(), modifiedMetadataHashMap)
    }

    /**
     * Start wait for user session tracking
     */
    fun onUserWaitStarted(fcVideoSource: VideoSource) {
        // Pairs with onUserWaitEnded: Conviva gets a USER_WAIT_STARTED event, and the tracker
        // marks the video as unmonitored.
        val modifiedMetadataHashMap = HashMap<String, Any?>()
        val convivaMetadata = HashMap<String, Any?>()
        populateProperties(fcVideoSource, modifiedMetadataHashMap, convivaMetadata)

        videoAnalytics?.reportPlaybackEvent(ConvivaSdkConstants.Events.USER_WAIT_STARTED.toString())

        analyticsSession?.reportVideoUnmonitored(convivaMetadata)
    }

    /**
     * Fire End event for Analytics and release Analytics Instance
     */
    fun stopSession(fcVideoSource: VideoSource) {
        // Metadata is built on every call, including repeated ones, but it only reaches the
        // tracker's endSession.
        val modifiedMetadataHashMap = HashMap<String, Any?>()
        val convivaMetadata = HashMap<String, Any?>()
        populateProperties(fcVideoSource, modifiedMetadataHashMap, convivaMetadata)
        PlayerSdk.getInstance().logger.log(Log.INFO, "VideoAnalyticsManager", "clearAnalyticsSession")

        if (videoAnalytics != null) {

            // An open ad is ended first, so the ad analytics closes before playback ends and
            // before both objects are released.
            if (adBreakInProgress) {
                adAnalytics?.reportAdEnded()
            }

            videoAnalytics?.reportPlaybackEnded()
            videoAnalytics?.release()
            adAnalytics?.release()
            // Setting both fields to null turns every later report, including sendAdMetric, into a
            // no-op.
            adAnalytics = null
            videoAnalytics = null
        }

        if (analyticsSession != null) {
            // The tracker is ended with the map of raw keys and then cleared, so a repeated
            // stopSession skips this block.
            analyticsSession!!.endSession(convivaMetadata)
            analyticsSession = null
        }
    }

    /**
     * Stop wait for user session tracking
     */
    fun onUserWaitEnded(fcVideoSource: VideoSource) {
        val modifiedMetadataHashMap: MutableMap<String, Any?> = HashMap<String, Any?>()
        val convivaMetadata: MutableMap<String, Any?> = HashMap<String, Any?>()
        populateProperties(fcVideoSource, modifiedMetadataHashMap, convivaMetadata)

        // After USER_WAIT_ENDED, content info is set again from the rebuilt map so Conviva sees
        // current values; the tracker then marks the video as monitored.
        videoAnalytics?.run {
            reportPlaybackEvent(ConvivaSdkConstants.Events.USER_WAIT_ENDED.toString())
            setContentInfo(modifiedMetadataHashMap)
        }

        analyticsSession?.run {
            reportVideoMonitored(convivaMetadata)
        }
    }

    /**
     * Report an ad break started event
     */
    private fun reportAdBreakStarted(properties: Map<String, Any?>) {
        // Only a Boolean true under isPreRoll gives CLIENT_SIDE; a missing key, false, null or the
        // String true all give SERVER_SIDE.
        val adBreakType =
            if (isPreRoll(properties.get("isPreRoll"))) {
                ConvivaSdkConstants.AdType.CLIENT_SIDE
            } else {
                ConvivaSdkConstants.AdType.SERVER_SIDE
            }
        // The break is always reported for the content player, with ad info built from the same
        // event data.
        videoAnalytics?.reportAdBreakStarted(
            ConvivaSdkConstants.AdPlayer.CONTENT,
            adBreakType,
            buildAdInfo(properties),
        )
    }

    /**
     * Return ad info from the ad data
     */
    private fun buildAdInfo(info: Map<String, Any?>): Map<String, Any?> {
        // The map is filled in layers: fixed ad properties first, then content metadata, then
        // event fields, so later puts win; on an exception, the partly filled map is still
        // returned.
        val infoMap = HashMap<String, Any?>()
        try {
            val modifiedMetadataHashMap = HashMap<String, Any?>()
            val convivaMetadata = HashMap<String, Any?>()
            populateProperties(videoSource, modifiedMetadataHashMap, convivaMetadata)
            infoMap.putAll(buildAdProperties())
            // Content metadata is laid over the ad defaults; it also carries c3.ad.id, taken from
            // the adBreakId context param or set to NA.
            infoMap.putAll(modifiedMetadataHashMap)
            // The full URL replaces the path-only stream URL set by populateProperties; a non-null
            // streamUrl in the event data replaces it again below.
            infoMap.put("Conviva.streamUrl", videoSource.getUrlString())

            if (info.containsKey("adBreakPosition")) {
                // Example: preroll gives PREROLL and postroll gives POSTROLL; any other value,
                // including midroll or null, stays MIDROLL.
                var position = ConvivaSdkConstants.AdPosition.MIDROLL
                when (info.get("adBreakPosition")) {
                    "preroll" -> position = ConvivaSdkConstants.AdPosition.PREROLL
                    "postroll" -> position = ConvivaSdkConstants.AdPosition.POSTROLL
                }
                infoMap.put("c3.ad.position", position)
            } else {
                infoMap.put("c3.ad.position", ConvivaSdkConstants.AdPosition.MIDROLL)
            }

            if (info.containsKey("adDuration")) {
                infoMap.put("Conviva.duration", info.get("adDuration"))
            }

            // An adId in the event data replaces the c3.ad.id value that came from the metadata.
            if (info.containsKey("adId")) {
                infoMap.put("c3.ad.id", info.get("adId"))
            }

            if (info.containsKey("adTitle")) {
                infoMap.put("Conviva.assetName", info.get("adTitle"))
            }

            if (info.containsKey("adBreakDuration")) {
                infoMap.put("adBreakDuration", info.get("adBreakDuration"))
            }

            if (info.containsKey("adBreakId")) {
                infoMap.put("adBreakId", info.get("adBreakId"))
            }

            if (info.containsKey("streamUrl") && info.get("streamUrl") != null) {
                infoMap.put("Conviva.streamUrl", info.get("streamUrl"))
            }

            // These four keys are always present, with NA for a missing or null value; isSlate is
            // always NA.
            infoMap.put("c3.ad.firstAdId", info.get("firstAdId") ?: "NA")
            infoMap.put("c3.ad.firstAdSystem", info.get("firstAdSystem") ?: "NA")
            infoMap.put("c3.ad.creativeId", info.get("creativeId") ?: "NA")
            infoMap.put("c3.ad.firstCreativeId", info.get("firstCreativeId") ?: "NA")
            infoMap.put("c3.ad.isSlate", "NA")
        } catch (e: Exception) {
            logMessage(Log.ERROR, "exception prepareAdInfoMap", e.stackTraceToString())
        }
        return infoMap
    }

    /**
     * report an ad break ended event
     */
    private fun reportAdBreakEnded() {
        videoAnalytics?.reportAdBreakEnded()
    }

    /**
     * report an ad started event
     */
    private fun reportAdStarted(adData: Map<String, Any?>) {
        // Ad info is built fresh for each ad, from that ad's event data.
        adAnalytics?.reportAdStarted(buildAdInfo(adData))
    }

    /**
     * report an ad ended event
     */
    private fun reportAdEnded() {
        adAnalytics?.reportAdEnded()
    }

    /**
     * report an ad failed event
     */
    private fun reportAdFailure(failureData: Map<String, Any?>) {
        // Reports only while a break is open, and clears the flag so a second error in the same
        // break is not reported as another ad failure; a missing or non-String errorMessage gives
        // an empty reason.
        if (adBreakInProgress) {
            val reason =
                if (failureData["errorMessage"] != null &&
                    failureData["errorMessage"] is String
                ) {
                    failureData["errorMessage"] as String
                } else {
                    ""
                }
            adAnalytics?.reportAdFailed(reason)
            adBreakInProgress = false
        }
    }

    /**
     * Build and return the ad properties map
     */
    private fun buildAdProperties(): MutableMap<String, Any?> {
        val metadataMutableMap = HashMap<String, Any?>()
        // The provider decides the stitcher label: the DAI provider name maps to a fixed label and
        // any other name is used as is, while c3.ad.system always carries the raw name.
        val adStitcher = videoSource.getSsai().getProvider()
        if (adStitcher == SSAI.getDaiProviderName()) {
            metadataMutableMap["c3.ad.adStitcher"] = "Google DAI"
        } else {
            metadataMutableMap["c3.ad.adStitcher"] =
                videoSource
                    .getSsai()
                    .getProvider()
        }
        // Technology, position and framework values are fixed here; position MIDROLL is a default
        // that buildAdInfo replaces.
        metadataMutableMap["c3.ad.technology"] = "ServerSide"
        metadataMutableMap["c3.ad.system"] =
            videoSource
                .getSsai()
                .getProvider()
        metadataMutableMap["c3.ad.position"] = ConvivaSdkConstants.AdPosition.MIDROLL
        metadataMutableMap["c3.ad.mediaFileApiFramework"] = "NA"
        metadataMutableMap["Conviva.framework"] = "ExoPlayer"
        metadataMutableMap["Conviva.frameworkVersion"] = "2.18.1"
        return metadataMutableMap
    }

    /**
     * populate properties for analytics
     */
    private fun populateProperties(
        fcVideoSource: VideoSource,
        metadataHashMap: MutableMap<String, Any?>,
        convivaMetadataHashMap: MutableMap<String, Any?>,
    ) {
        try {
            // The viewer id is written into the source's own context params, so advertiserId
            // always exists and the loop below maps it to clientId.
            val viewerId = PlayerSdk.getInstance().getViewerId()
            fcVideoSource.getContextParams()["advertiserId"] = viewerId

            // For each keyMap entry, the SDK map gets the renamed key and the tracker map gets the
            // original key, with NA when the key is absent. Example: contentName=Final gives
            // Conviva.assetName=Final and contentName=Final, while no contentName gives NA in
            // both. A key that is present with a null value is copied as null.
            for (key in keyMap.keys) {
                if (fcVideoSource.getContextParams().containsKey(key)) {
                    metadataHashMap.put(keyMap.get(key)!!, fcVideoSource.getContextParams().get(key))
                    convivaMetadataHashMap.put(key, fcVideoSource.getContextParams().get(key))
                } else {
                    metadataHashMap.put(keyMap.get(key)!!, "NA")
                    convivaMetadataHashMap.put(key, "NA")
                }
            }

            val castState = PlayerSdk.getInstance().remoteMediaManager.getCastState()
            // status 3 is reported as casting to a device
            if (castState.status == 3) {
                convivaMetadataHashMap.put("isCast", true)
                metadataHashMap.put("isCast", true)
                convivaMetadataHashMap.put("castDevice", castState.device.deviceName)
                metadataHashMap.put("castDevice", castState.device.deviceName)
            } else {
                convivaMetadataHashMap.put("isCast", false)
                metadataHashMap.put("isCast", false)
            }

            // SSAI fields, the DRM licence URL and the CSL session id follow the same pattern: the
            // real value when available, NA otherwise, written to both maps.
            if (fcVideoSource.getSsai().isEnabled()) {
                convivaMetadataHashMap.put("ssaiAssetKey", fcVideoSource.getAssetKey())
                convivaMetadataHashMap.put("ssaiProvider", fcVideoSource.getSsai().getProvider())
                metadataHashMap.put("ssaiAssetKey", fcVideoSource.getAssetKey())
                metadataHashMap.put("ssaiProvider", fcVideoSource.getSsai().getProvider())
            } else {
                convivaMetadataHashMap.put("ssaiAssetKey", "NA")
                convivaMetadataHashMap.put("ssaiProvider", "NA")
                metadataHashMap.put("ssaiAssetKey", "NA")
                metadataHashMap.put("ssaiProvider", "NA")
            }

            if (fcVideoSource.getDrmDetails() != null) {
                convivaMetadataHashMap.put("drmLicenseUrl", fcVideoSource.getDrmDetails()!!.licenceUrl())
                metadataHashMap.put("drmLicenseUrl", fcVideoSource.getDrmDetails()!!.licenceUrl())
            } else {
                convivaMetadataHashMap.put("drmLicenseUrl", "NA")
                metadataHashMap.put("drmLicenseUrl", "NA")
            }

            // The path URL goes to both maps as the stream URL; the complete URL is kept
            // separately as streamCompleteUrl.
            convivaMetadataHashMap.put("streamUrl", fcVideoSource.getPathUrlString())
            metadataHashMap.put("Conviva.streamUrl", fcVideoSource.getPathUrlString())

            convivaMetadataHashMap.put("streamCompleteUrl", fcVideoSource.getUrlString())
            metadataHashMap.put("streamCompleteUrl", fcVideoSource.getUrlString())

            if (fcVideoSource.getSessionDetails() != null) {
                convivaMetadataHashMap.put("cslSessionId", fcVideoSource.getSessionDetails()?.sessionId())
                metadataHashMap.put("cslSessionId", fcVideoSource.getSessionDetails()?.sessionId())
            } else {
                convivaMetadataHashMap.put("cslSessionId", "NA")
                metadataHashMap.put("cslSessionId", "NA")
            }

            // Uses the user id when it is set and not zero, and the SDK viewer id otherwise; see
            // getViewerId.
            val viewerIdStr = getViewerId(fcVideoSource.getContextParams())
            convivaMetadataHashMap.put("viewerId", viewerIdStr)
            metadataHashMap.put("Conviva.viewerId", viewerIdStr)

            // This check and the network protocol check below read the manager's constructor
            // source rather than the fcVideoSource parameter; daiSdkType is added only when SSAI
            // is enabled with the DAI provider, and is absent otherwise.
            if (videoSource.getSsai().isEnabled()) {
                if (SSAI.getDaiProviderName() == videoSource.getSsai().getProvider()) {
                    convivaMetadataHashMap.put(
                        "daiSdkType",
                        videoSource.getSsai().getDaiSdkType().name,
                    )
                    metadataHashMap.put("daiSdkType", videoSource.getSsai().getDaiSdkType().name)
                }
            }
            // HTTP3 selects Cronet; any other protocol value, including null, is reported as
            // OkHttp3.
            convivaMetadataHashMap.put(
                "networkLibrary",
                if ("HTTP3" == videoSource.getNetworkProtocol()) "Cronet" else "OkHttp3",
            )
            metadataHashMap.put(
                "networkLibrary",
                if ("HTTP3" == videoSource.getNetworkProtocol()) "Cronet" else "OkHttp3",
            )

            val playerName = fcVideoSource.getPlayerType().name + " Android"
            convivaMetadataHashMap.put("playerName", playerName)
            metadataHashMap.put("Conviva.playerName", playerName)
            // The app session id is added to the SDK map only.
            metadataHashMap.put("app_session_id", AppSession.getInstance().getAppSessionId())
            // The tracker map uses the key isLoggedIn and the SDK map uses isloggedIn, with the
            // same value.
            convivaMetadataHashMap.put("isLoggedIn", isLoggedInUser(fcVideoSource.getContextParams()))
            metadataHashMap.put("isloggedIn", isLoggedInUser(fcVideoSource.getContextParams()))

            // contentType must be a String, or the cast throws and the catch ends the method.
            // Example: live or LIVE gives Conviva.isLive true, and VOD gives false.
            if (fcVideoSource.getContextParams().containsKey("contentType")) {
                val contentType =
                    fcVideoSource
                        .getContextParams()
                        .get("contentType") as String
                metadataHashMap.put(
                    "Conviva.isLive",
                    "LIVE".equals(contentType, true),
                )
            }
            convivaMetadataHashMap.put(
                "exoPlayerConfigId",
                PlayerSdk
                    .getInstance()
                    .exoPlayerConfig
                    .configId,
            )

            // These fixed NA fields go to the SDK map only, and they overwrite any tags value that
            // keyMap copied from the context params.
            metadataHashMap.put("c3.cm.brand", "NA")
            metadataHashMap.put("c3.cm.affiliate", "NA")
            metadataHashMap.put("c3.cm.genreList", "NA")
            metadataHashMap.put("tags", "NA")
            metadataHashMap.put(
                "exoPlayerConfigId",
                PlayerSdk
                    .getInstance()
                    .exoPlayerConfig
                    .configId,
            )
            // Any context param not yet in the tracker map is copied across, so extra keys reach
            // the tracker but never the SDK map.
            for (keyFC in fcVideoSource.getContextParams().keys) {
                if (!convivaMetadataHashMap.containsKey(keyFC)) {
                    convivaMetadataHashMap.put(keyFC, fcVideoSource.getContextParams().get(keyFC))
                }
            }
            // userId is converted to Int last; a non-numeric String makes toInt throw, the catch
            // logs it, and userId is left out of the tracker map while every earlier entry stays.
            convivaMetadataHashMap.put("userId", getUserIdString(fcVideoSource.getContextParams()).toInt())
        } catch (e: Exception) {
            // Errors are logged, not rethrown, so callers always get whatever was filled in before
            // the failure.
            logMessage(Log.ERROR, "exception preparePropertiesMap", e.stackTraceToString())
        }
    }

    /**
     * Send ad metrics to analytics
     */
    private fun sendAdMetric(
        key: String,
        value: Any?,
    ) {
        // Does nothing once stopSession has released the ad analytics.
        adAnalytics?.reportAdMetric(key, value)
    }

    companion object {
        /**
         * Shared by all instances, mapping each context param key to its SDK metadata key; it is
         * declared before the init block, so it exists when that block fills it.
         */
        private val keyMap: MutableMap<String, String> = HashMap<String, String>()

        /**
         * Report an ad break start when the first ad of a group is playing
         */
        private fun checkAdStart(
            videoPlayer: PlayerView,
            thisRun: VideoSessionManager,
            event: VideoEvent,
        ) {
            // Reports a break only when all of these hold: a player exists, it is playing an ad,
            // that ad is first in its group (index 0), and the source's CSAI ad tag URL is
            // non-empty.
            var hasAdStarted = false
            val isPlayingAd = (videoPlayer.getPlayer() as ExoPlayer?)?.isPlayingAd()
            val adIndex = (videoPlayer.getPlayer() as ExoPlayer?)?.currentAdIndexInAdGroup
            if (videoPlayer.getPlayer() != null &&
                (videoPlayer.getPlayer() as ExoPlayer?)!!.isPlayingAd() &&
                (videoPlayer.getPlayer() as ExoPlayer?)!!.currentAdIndexInAdGroup == 0 &&
                thisRun.videoSource.getCsai().getAdTagUrl().isNotEmpty()
            ) {
                hasAdStarted = true
            }
            if (hasAdStarted) {
                // Marks the ad as playing so the listener stops posting further checks, then opens
                // the break with the triggering event's data.
                thisRun.isAdPlaying = true
                thisRun.adBreakInProgress = true
                thisRun.reportAdBreakStarted(event.getData())
            }
        }

        /**
         * return true if roll type is preroll
         */
        private fun isPreRoll(isPreRoll: Any?): Boolean {
            if (isPreRoll == true) {
                return true
            }
            return false
        }

        /**
         * Return true if user is logged
         */
        private fun isLoggedInUser(fcVideoSource: Map<String, Any?>): Boolean = hasUserId(fcVideoSource) && "0" != fcVideoSource["userId"]

        /**
         * Return true if metadata map has UserId key
         */
        private fun hasUserId(fcVideoSource: Map<String, Any?>): Boolean = fcVideoSource.containsKey("userId") && fcVideoSource["userId"] != null

        /**
         * Return user id String from the metadata
         */
        private fun getUserIdString(fcVideoSource: Map<String, Any?>): String {
            // Example: the String 42 or the Int 42 both give 42; a missing or null userId, or one
            // of another type such as a Long, gives 0.
            if (hasUserId(fcVideoSource)) {
                if (fcVideoSource["userId"] is String) {
                    return fcVideoSource["userId"] as String
                } else if (fcVideoSource["userId"] is Int) {
                    return (fcVideoSource["userId"] as Int).toString()
                }
            }
            return "0"
        }

        /**
         * Return viewer id String from the metadata
         */
        private fun getViewerId(fcVideoSource: Map<String, Any?>): String {
            // Falls back to the SDK viewer id when userId is missing, null, the String 0 or the
            // Int 0; for example, a userId of 42 returns 42.
            if (hasUserId(fcVideoSource) &&
                "0" != fcVideoSource["userId"] &&
                (fcVideoSource["userId"] !is Int || fcVideoSource["userId"] != 0)
            ) {
                return getUserIdString(fcVideoSource)
            }
            return PlayerSdk
                .getInstance()
                .getViewerId()
        }

        init {
            // Context param keys on the left become metadata keys on the right; keys mapped to
            // themselves keep the same name in both maps.
            keyMap["appName"] = "c3.cm.channel"
            keyMap["appVersion"] = "c3.app.version"
            keyMap["advertiserId"] = "clientId"
            keyMap["authorName"] = "c3.cm.name"
            keyMap["contentId"] = "c3.cm.id"
            keyMap["contentLabel"] = "c3.cm.categoryType"
            keyMap["contentName"] = "Conviva.assetName"
            keyMap["contentType"] = "c3.cm.contentType"
            keyMap["videoContentType"] = "c3.cm.genre"
            keyMap["favourite"] = "favourite"
            keyMap["tourId"] = "c3.cm.seasonNumber"
            keyMap["tourName"] = "c3.cm.seriesName"
            keyMap["matchName"] = "c3.cm.showTitle"
            keyMap["matchId"] = "c3.cm.episodeNumber"
            keyMap["videoTag"] = "videoTag"
            keyMap["utm_campaign"] = "utmCampaign"
            keyMap["utm_content"] = "utmContent"
            keyMap["utm_medium"] = "utmMedium"
            keyMap["utm_source"] = "utmSource"
            keyMap["utm_term"] = "utmTerm"
            keyMap["abTestUserId"] = "abtestUserId"
            keyMap["abvariant"] = "abvariant"
            keyMap["authorId"] = "authorId"
            keyMap["isCast"] = "isCast"
            keyMap["castDevice"] = "castDevice"
            keyMap["commentaryType"] = "commentaryType"
            keyMap["hashTag"] = "hashTag"
            keyMap["tags"] = "tags"
            keyMap["isAutoPlay"] = "isAutoPlay"
            keyMap["participated"] = "participated"
            keyMap["sectionTitle"] = "sectionTitle"
            keyMap["slotPosition"] = "slotPosition"
            keyMap["sectionPosition"] = "sectionPosition"
            keyMap["screenName"] = "screenName"
            keyMap["source"] = "source"
            keyMap["sportName"] = "sportName"
            keyMap["tourFormat"] = "tourFormat"
            keyMap["fcVideoSessionId"] = "fcVideoSessionId"
            keyMap["fcMediaSessionId"] = "fcMediaSessionId"
            keyMap["utm_url"] = "c3.cm.utmTrackingUrl"
            keyMap["adBreakId"] = "c3.ad.id"
            keyMap["isFreeTrial"] = "isFreeTrial"
            keyMap["isRTH"] = "isRTH"
        }
    }

    /**
     * Logs a message through the SDK logger
     */
    private fun logMessage(
        logLevel: Int,
        tag: String,
        message: String?,
    ) {
        // Every message goes out under the fixed tag VideoSessionManager, with the caller's tag
        // put in front of the text; a null message prints as null.
        val uiLogger = PlayerSdk.getInstance().logger
        uiLogger.log(logLevel, "VideoSessionManager", "$tag $message")
    }
}
