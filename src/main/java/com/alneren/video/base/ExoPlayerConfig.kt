package com.alneren.video.base

import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection

/**
 * The player's settings that JS hands over (`setExoPlayerConfig`): bit rate caps, ad load timeouts,
 * live edge offsets, buffering and adaptive track selection. A setting JS leaves out keeps its value
 * here: media3's own default where media3 has one, else unset (no cap, no timeout, no offset: 0).
 */
class ExoPlayerConfig {
    var configId: String? = null
    var initialMaxBitRate4G: Long = 0L
    var initialMaxBitRateWifi: Long = 0L
    var initialBitRateReels: Long = 0L
    var maxBitRatePreRollAds: Long = 0L
    var vastLoadTimeout: Int = 0
    var adMediaLoadTimeout: Int = 0
    var minOffsetToLiveEdge: Int = 0
    var maxOffsetToLiveEdge: Int = 0
    var minBufferMs: Int = DefaultLoadControl.DEFAULT_MIN_BUFFER_MS
    var maxBufferMs: Int = DefaultLoadControl.DEFAULT_MAX_BUFFER_MS
    var bufferForPlaybackMs: Int = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS
    var bufferForPlaybackAfterRebufferMs: Int = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
    var targetBufferBytes: Int = DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES
    var minDurationForQualityIncreaseMs: Int = AdaptiveTrackSelection.DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS
    var maxDurationForQualityDecreaseMs: Int = AdaptiveTrackSelection.DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS
    var minDurationToRetainAfterDiscardMs: Int = AdaptiveTrackSelection.DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS
    var bandwidthFraction: Float = AdaptiveTrackSelection.DEFAULT_BANDWIDTH_FRACTION
    var bufferedFractionToLiveEdgeForQualityIncrease: Float =
        AdaptiveTrackSelection.DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE
}
