// Stand-ins for media3's IMA extension (androidx.media3:media3-exoplayer-ima, not served; the IMA
// SDK is an ad service).
package androidx.media3.exoplayer.ima

import android.content.Context
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.AdViewProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import java.io.IOException
import com.google.ads.interactivemedia.v3.api.AdsLoader as ImaSdkAdsLoader
import androidx.media3.exoplayer.source.ads.AdsLoader as Media3AdsLoader

/*
 * The ad loaders of players/alneren/dai/GoogleDAIExtensionManager. No ad server
 * is reached: the client-side loader tells the player that the content has no ads, so the content
 * plays; a server-side stitched stream can't be had, so its source fails to prepare and the player
 * reports the error.
 */

/** Client-side ads: every ad tag is answered with an empty ad schedule. */
class ImaAdsLoader private constructor() : Media3AdsLoader {
    private val adsLoader = ImaSdkAdsLoader()
    private val adDisplayContainer = AdDisplayContainer()
    private var player: Player? = null

    fun getAdsLoader(): ImaSdkAdsLoader = adsLoader
    fun getAdDisplayContainer(): AdDisplayContainer = adDisplayContainer

    override fun setPlayer(player: Player?) {
        this.player = player
    }

    override fun release() {
        adsLoader.release()
    }

    override fun setSupportedContentTypes(vararg contentTypes: Int) {}

    override fun start(adsMediaSource: AdsMediaSource, adTagDataSpec: DataSpec, adsId: Any, adViewProvider: AdViewProvider,
                       eventListener: Media3AdsLoader.EventListener) {
        eventListener.onAdPlaybackState(AdPlaybackState(adsId))
    }

    override fun stop(adsMediaSource: AdsMediaSource, eventListener: Media3AdsLoader.EventListener) {}
    override fun handlePrepareComplete(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int) {}
    override fun handlePrepareError(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int, exception: IOException) {}

    class Builder(context: Context) {
        fun setFocusSkipButtonWhenAvailable(focus: Boolean) = this
        fun setAdEventListener(listener: AdEvent.AdEventListener) = this
        fun setAdErrorListener(listener: AdErrorEvent.AdErrorListener) = this
        fun setVastLoadTimeoutMs(timeoutMs: Int) = this
        fun setMediaLoadTimeoutMs(timeoutMs: Int) = this
        fun setMaxMediaBitrate(bitrate: Int) = this
        fun build() = ImaAdsLoader()
    }
}

class ImaServerSideAdInsertionMediaSource private constructor() {
    /** Server-side ads: no stream is stitched without the ad server. */
    class AdsLoader private constructor() {
        private var player: Player? = null

        fun setPlayer(player: Player) {
            this.player = player
        }

        fun release() {
            player = null
        }

        class Builder(context: Context, adViewProvider: AdViewProvider) {
            fun setAdEventListener(listener: AdEvent.AdEventListener) = this
            fun setAdErrorListener(listener: AdErrorEvent.AdErrorListener) = this
            fun build() = AdsLoader()
        }
    }

    class Factory(adsLoader: AdsLoader, contentMediaSourceFactory: MediaSource.Factory) : MediaSource.Factory {
        override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy) = this
        override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider) = this
        override fun getSupportedTypes() = intArrayOf()
        override fun createMediaSource(mediaItem: MediaItem): MediaSource =
            HlsMediaSource.unavailable(mediaItem, "no ad server stitches " + mediaItem.localConfiguration?.uri)
    }
}
