// Stand-in for the IMA SDK (Google's ad service client, which is not served).
package com.google.ads.interactivemedia.v3.api

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer

/*
 * The IMA SDK's calls of players/alneren/dai/GoogleDAIExtensionManager, o/GoogleSsaiV3Manager and
 * o/AdEventAnalytics. There is no ad server
 * behind it: a stream request is answered by an ad error (no stream), which the managers already
 * handle by reporting "liveStreamAdLoadError" and playing on without ads.
 */

enum class FriendlyObstructionPurpose { VIDEO_CONTROLS, CLOSE_AD, OTHER, NOT_VISIBLE }

class FriendlyObstruction(val view: View, val purpose: FriendlyObstructionPurpose, val detailedReason: String?)

class AdError(val errorCode: AdErrorCode, message: String) : Exception(message) {
    enum class AdErrorCode { INTERNAL_ERROR, STREAM_INITIALIZATION_FAILED }
}

interface AdErrorEvent {
    fun getError(): AdError?

    fun interface AdErrorListener {
        fun onAdError(event: AdErrorEvent)
    }
}

interface AdEvent {
    val type: AdEventType
    val ad: Ad

    enum class AdEventType { AD_BREAK_STARTED, AD_BREAK_ENDED, STARTED, COMPLETED, SKIPPED, TAPPED, CLICKED, CUEPOINTS_CHANGED, LOADED, ALL_ADS_COMPLETED,
        CONTENT_PAUSE_REQUESTED, CONTENT_RESUME_REQUESTED }

    fun interface AdEventListener {
        fun onAdEvent(event: AdEvent)
    }
}

interface AdPodInfo {
    val podIndex: Int
    val timeOffset: Double
}

interface CompanionAd {
    val resourceValue: String
}

/** An ad of an ad event; with no ad server, no ad is ever had. */
interface Ad {
    val adId: String
    val adSystem: String
    val creativeId: String
    val title: String
    val description: String
    val contentType: String
    val surveyUrl: String?
    val traffickingParameters: String?
    val duration: Double
    val skipTimeOffset: Double
    val isSkippable: Boolean
    val isLinear: Boolean
    val isUiDisabled: Boolean
    val height: Int
    val width: Int
    val adPodInfo: AdPodInfo
    val adWrapperIds: Array<String>
    val adWrapperSystems: Array<String>
    val adWrapperCreativeIds: Array<String>
    val companionAds: List<CompanionAd>?
}

/** Where ads would be shown; it keeps the views that don't count against an ad's visibility. */
open class AdDisplayContainer {
    val obstructions = ArrayList<FriendlyObstruction>()

    fun registerFriendlyObstruction(obstruction: FriendlyObstruction) {
        obstructions.add(obstruction)
    }
}

class StreamDisplayContainer(val adContainer: ViewGroup, val videoStreamPlayer: VideoStreamPlayer) : AdDisplayContainer()

class ImaSdkSettings {
    var playerType: String? = null
}

class StreamRequest(val assetKey: String, val apiKey: String?) {
    var adTagParameters: Map<String, *> = emptyMap<String, Any>()
    var format: StreamFormat = StreamFormat.HLS

    enum class StreamFormat { HLS, DASH }
}

/** A loaded stream's manager; nothing is loaded here, so it has no ads to send. */
class StreamManager {
    private val errorListeners = ArrayList<AdErrorEvent.AdErrorListener>()
    private val eventListeners = ArrayList<AdEvent.AdEventListener>()

    fun addAdErrorListener(listener: AdErrorEvent.AdErrorListener) { errorListeners.add(listener) }
    fun addAdEventListener(listener: AdEvent.AdEventListener) { eventListeners.add(listener) }
    fun init() {}
    fun destroy() {
        errorListeners.clear()
        eventListeners.clear()
    }
}

interface AdsManagerLoadedEvent {
    fun getStreamManager(): StreamManager?
}

/** Asks the ad service for a stream; with no ad service, each request ends in an ad error. */
open class AdsLoader {
    private val loadedListeners = ArrayList<AdsLoadedListener>()
    private val errorListeners = ArrayList<AdErrorEvent.AdErrorListener>()

    fun addAdsLoadedListener(listener: AdsLoadedListener) { loadedListeners.add(listener) }
    fun addAdErrorListener(listener: AdErrorEvent.AdErrorListener) { errorListeners.add(listener) }

    fun requestStream(request: StreamRequest): String {
        val error = AdError(AdError.AdErrorCode.STREAM_INITIALIZATION_FAILED, "no ad service for asset " + request.assetKey)
        errorListeners.toList().forEach { it.onAdError(object : AdErrorEvent { override fun getError() = error }) }
        return request.assetKey
    }

    fun release() {
        loadedListeners.clear()
        errorListeners.clear()
    }

    fun interface AdsLoadedListener {
        fun onAdsManagerLoaded(event: AdsManagerLoadedEvent)
    }
}

class ImaSdkFactory private constructor() {
    fun createImaSdkSettings() = ImaSdkSettings()
    fun createFriendlyObstruction(view: View, purpose: FriendlyObstructionPurpose, detailedReason: String?) =
        FriendlyObstruction(view, purpose, detailedReason)
    fun createAdsLoader(context: Context, settings: ImaSdkSettings, container: StreamDisplayContainer) = AdsLoader()
    fun createLiveStreamRequest(assetKey: String, apiKey: String?) = StreamRequest(assetKey, apiKey)

    companion object {
        private val instance = ImaSdkFactory()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun createStreamDisplayContainer(container: ViewGroup, player: VideoStreamPlayer) = StreamDisplayContainer(container, player)
    }
}
