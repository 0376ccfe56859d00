// Stand-in for the IMA SDK's stream player side (the SDK is not served; see ../ImaSdk.kt).
package com.google.ads.interactivemedia.v3.api.player

/*
 * What the app's player gives the SDK to drive, as o/GoogleSsaiV3Manager implements it.
 */

class VideoProgressUpdate(val currentTimeMs: Long, val durationMs: Long) {
    companion object {
        @JvmField
        val VIDEO_TIME_NOT_READY = VideoProgressUpdate(-1L, -1L)
    }
}

interface VideoStreamPlayer {
    fun loadUrl(url: String, subtitles: List<HashMap<String, String>>)
    fun pause()
    fun resume()
    fun addCallback(callback: VideoStreamPlayerCallback)
    fun removeCallback(callback: VideoStreamPlayerCallback)
    fun onAdBreakStarted()
    fun onAdBreakEnded()
    fun onAdPeriodStarted()
    fun onAdPeriodEnded()
    fun seek(timeMs: Long)
    fun getContentProgress(): VideoProgressUpdate
    fun getVolume(): Int

    interface VideoStreamPlayerCallback {
        fun onUserTextReceived(text: String)
        fun onPause()
        fun onResume()
    }
}
