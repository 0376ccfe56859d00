// Stand-in for media3's HLS module (androidx.media3:media3-exoplayer-hls, which is not served).
package androidx.media3.exoplayer.hls

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.BaseMediaSource
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.Allocator
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import java.io.IOException

/**
 * The HLS source of player/MediaSourceProvider. It never prepares: the player asks it for its timeline
 * and gets an IOException, which ExoPlayer reports as a playback error, so the player view sends JS
 * the "onError" event it already sends for a source that can't be loaded. The IMA stand-in uses the
 * same source for streams that only an ad server could stitch.
 */
class HlsMediaSource private constructor(private val mediaItem: MediaItem, private val reason: String) : BaseMediaSource() {
    override fun getMediaItem() = mediaItem
    override fun prepareSourceInternal(mediaTransferListener: TransferListener?) {}
    override fun releaseSourceInternal() {}
    override fun maybeThrowSourceInfoRefreshError() = throw IOException(reason)
    override fun createPeriod(id: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long): MediaPeriod =
        throw IllegalStateException(reason)
    override fun releasePeriod(mediaPeriod: MediaPeriod) {}

    class Factory(dataSourceFactory: DataSource.Factory?) : MediaSource.Factory {
        fun setAllowChunklessPreparation(allowChunklessPreparation: Boolean) = this
        override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy) = this
        override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider) = this
        override fun getSupportedTypes() = intArrayOf(C.CONTENT_TYPE_HLS)
        override fun createMediaSource(mediaItem: MediaItem): MediaSource =
            unavailable(mediaItem, "HLS is not served here: " + mediaItem.localConfiguration?.uri)
    }

    companion object {
        /** A source for [mediaItem] that fails to prepare with [reason]. */
        @JvmStatic
        fun unavailable(mediaItem: MediaItem, reason: String) = HlsMediaSource(mediaItem, reason)
    }
}
