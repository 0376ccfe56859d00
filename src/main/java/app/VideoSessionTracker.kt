/*
 * Reports a video session's lifecycle to VideoEventBus as named VideoAnalytics events carrying a
 * data map. Most calls store their map in currentMap. Error and generic events merge that stored
 * map into their own, while HTTP load errors take only allowed keys from it. Three flags gate
 * events: a start-type event is posted only until one has been sent, monitored follows only after
 * unmonitored, and end is posted once per session.
 */
package app

import java.util.UUID

 class VideoSessionTracker {
    /**
     * Set only by reportVideoUnmonitored and cleared when the monitored event is posted.
     */
    private var unmonitored = false
    private var currentMap: MutableMap<String, Any?>? = null
    /**
     * Cleared by the first sendSessionStarted and never set back to true.
     */
    private var canUpdate = true
    /**
     * Concatenates the SDK version, the current millis and a random UUID with no separator.
     */
    val sessionId = "${VideoPlayer.Config.getInstance().getSdkVersion()}${System.currentTimeMillis()}${UUID.randomUUID()}"
    private var sessionActive: Boolean = true

    fun startSession(
        firstSession: Boolean,
        fcDataMap: MutableMap<String, Any?>,
        convivaMap: MutableMap<String, Any?>
    ) {
        currentMap = fcDataMap
        sessionActive = true

        // A non-first session posts no start event and leaves canUpdate unchanged.
        if (firstSession) {
            fcDataMap["eventFlow"] = "startAnalyticsSession"
            sendSessionStarted(fcDataMap)
        }

        val videoMediaPlayer = VideoPlayer.Config.getInstance()
        if (videoMediaPlayer.invoke()) {
            sendConvivaSessionStarted(convivaMap)
        }
    }

    fun updateSession(
        isCriticalError: Boolean,
        fcDataMap: MutableMap<String, Any?>
    ) {
        currentMap = fcDataMap
        // Example: after startSession(false, …), a critical updateSession posts
        // videoSessionStarted with eventFlow "updateAnalyticsSession", and the next critical one
        // posts videoSessionUpdated. Non-critical calls post nothing but still replace currentMap.
        when {
            isCriticalError && canUpdate -> {
                fcDataMap["eventFlow"] = "updateAnalyticsSession"
                sendSessionStarted(fcDataMap)
            }
            isCriticalError -> sendSessionUpdated(fcDataMap)
        }
    }

    fun reportVideoUnmonitored(fcDataMap: MutableMap<String, Any?>) {
        unmonitored = true
        currentMap = fcDataMap
        VideoEventBus.getInstance().post(VideoAnalytics.Event("videoSessionUnmonitored", fcDataMap))
    }

    fun reportVideoMonitored(fcDataMap: MutableMap<String, Any?>) {
        currentMap = fcDataMap
        if (unmonitored) {
            unmonitored = false
            VideoEventBus.getInstance().post(VideoAnalytics.Event("videoSessionMonitored", fcDataMap))
        }
    }

    private fun sendSessionStarted(fcDataMap: MutableMap<String, Any?>) {
        currentMap = fcDataMap
        canUpdate = false
        VideoEventBus.getInstance().post(VideoAnalytics.Event("videoSessionStarted", fcDataMap))
    }

    private fun sendSessionUpdated(fcDataMap: MutableMap<String, Any?>) {
        currentMap = fcDataMap
        VideoEventBus.getInstance().post(VideoAnalytics.Event("videoSessionUpdated", fcDataMap))
    }

    fun reportError(fcDataMap: MutableMap<String, Any?>) {
        // putAll lets stored session values overwrite the caller's keys. Example: a caller
        // "code"=1 with a stored "code"=2 posts 2.
        currentMap?.let { fcDataMap.putAll(it) }
        VideoEventBus.getInstance().post(VideoAnalytics.Event("videoSessionError", fcDataMap))
    }

    fun reportLiveStreamAdLoadError(fcDataMap: MutableMap<String, Any?>) {
        currentMap?.let { fcDataMap.putAll(it) }
        VideoEventBus.getInstance().post(VideoAnalytics.Event("liveStreamAdLoadError", fcDataMap))
    }


    fun reportHttpLoadError(fcDataMap: MutableMap<String, Any?>) {
        // Unlike reportError, only keys in HttpErrorKeys.allowedKeys() are copied from the stored
        // map.
        val httpStatus = filteredValues()
        fcDataMap.putAll(httpStatus)
        VideoEventBus.getInstance().post(VideoAnalytics.Event("httpLoadError", fcDataMap))
    }


    fun sendEvent(eventName: String, fcDataMap: MutableMap<String, Any?>) {
        currentMap?.let { fcDataMap.putAll(it) }
        VideoEventBus.getInstance().post(VideoAnalytics.Event(eventName, fcDataMap))
    }

    // Keeps only the entries whose keys are allowed in HTTP error reports.
    private fun filteredValues(): Map<String, Any?> {
        // If filtering throws, the stack trace is printed and the error is posted with no stored
        // values.
        return try {
            currentMap?.asSequence()
                ?.filter { it.key in HttpErrorKeys.allowedKeys() }
                ?.associate { it.key to it.value } ?: mapOf()
        } catch (e: Exception) {
            e.printStackTrace()
            mapOf()
        }
    }


    private fun sendSessionEnd(fcDataMap: MutableMap<String, Any?>) {
        currentMap = fcDataMap
        // sessionActive starts true and is reset by startSession, so repeated endSession calls
        // post only one end event per session.
        if (sessionActive) {
            sessionActive = false
            VideoEventBus.getInstance().post(VideoAnalytics.Event("videoSessionEnd", fcDataMap))
        }
    }

    fun endSession(fcDataMap: MutableMap<String, Any?>) {
        currentMap = fcDataMap
        sendSessionEnd(fcDataMap)
    }

    companion object {
        // Bit rate changes are not reported.
        fun reportBitRate(bitRateMap: Map<String, Any?>) {}

        private fun sendConvivaSessionStarted(fcDataMap: MutableMap<String, Any?>) {
            VideoEventBus.getInstance().post(VideoAnalytics.Event("convivaVideoSessionStarted", fcDataMap))
        }
    }
}
