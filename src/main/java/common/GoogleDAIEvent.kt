package common

import androidx.media3.common.AdViewProvider
import com.google.ads.interactivemedia.v3.api.AdEvent

/** An ad event as the player view hands it on: the name the player's JS events use and its data. */
class GoogleDAIEvent(private val eventName: String, private val params: MutableMap<String, Any?>) {
    fun getEventName() = eventName
    fun getParams(): MutableMap<String, Any?> = params
    fun addParam(key: String, value: Any?) {
        params[key] = value
    }

    // o/GoogleSsaiV3Manager's names for the same.
    fun getName() = eventName
    fun getProperties() = params
}

/**
 * Turns the IMA SDK's ad events into the player's ad events (the names FCVideoPlayer hands to JS); an ad
 * event the player has no name for gives null. An ad break that starts a video on demand is its
 * pre-roll.
 */
object GoogleDAIEventMapper {
    @JvmStatic
    fun toEvent(adEvent: AdEvent, adViewProvider: AdViewProvider, isLiveStream: Boolean): GoogleDAIEvent? {
        val name = when (adEvent.getType()) {
            AdEvent.AdEventType.AD_BREAK_STARTED -> "adBreakStarted"
            AdEvent.AdEventType.AD_BREAK_ENDED -> "adBreakEnded"
            AdEvent.AdEventType.STARTED -> "adStarted"
            AdEvent.AdEventType.COMPLETED -> "adEnded"
            AdEvent.AdEventType.SKIPPED -> "adSkipped"
            AdEvent.AdEventType.TAPPED -> "adTapped"
            AdEvent.AdEventType.CLICKED -> "adClicked"
            AdEvent.AdEventType.CUEPOINTS_CHANGED -> "onCuePointsChanged"
            else -> return null
        }
        return GoogleDAIEvent(name, hashMapOf("isLive" to isLiveStream))
    }

    @JvmStatic
    fun toTrackingEvent(adEvent: AdEvent, adViewProvider: AdViewProvider, gravityEnabled: Boolean) = toEvent(adEvent, adViewProvider, false)

    @JvmStatic
    fun startsPreRoll(event: GoogleDAIEvent) = event.getEventName() == "adBreakStarted" && event.getParams()["isLive"] == false

    @JvmStatic
    fun endsPreRoll(event: GoogleDAIEvent) = event.getEventName() == "adBreakEnded"
}
