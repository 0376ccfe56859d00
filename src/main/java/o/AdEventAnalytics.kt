/*
 * Turns IMA ad events into the app's video events, each carrying an analytics data map, and hides
 * the ad view group when an ad starts. toVideoEvent picks an event name from the IMA event type.
 * It then builds the data map with analyticsMap, which merges fields of the event's ad with
 * key/value pairs that parseTrafficking reads from the ad's trafficking parameters.
 * JSONObject.toMap turns actionData JSON into nested maps. isStartedPreroll and isEndedPreroll
 * read adBreakPosition from that map. Exceptions are caught and logged, so callers get null, or an
 * event with a partial or no data map, instead of a throw.
 */
@file:JvmName("AdEventAnalytics")

package o

import android.util.Log
import android.view.View
import androidx.media3.common.AdViewProvider
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.impl.data.zzc
import common.GoogleDAIEvent as VideoEvent
import common.LoggerProvider
import java.net.URLDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Returns null for a null event and for unlisted types. AD_BREAK_STARTED and
 * CONTENT_PAUSE_REQUESTED both yield "adBreakStarted", so one break can produce that name twice.
 */
fun toVideoEvent(adEvent: AdEvent?, adViewProvider: AdViewProvider, darv2: Boolean): VideoEvent? {
    log(Log.VERBOSE, "onAdEvent", "event $adEvent")
    var adEvent2: VideoEvent? = null
    if (adEvent != null) {
        try {
            when (adEvent.type) {
                AdEvent.AdEventType.AD_BREAK_STARTED -> adEvent2 = VideoEvent("adBreakStarted")
                AdEvent.AdEventType.AD_BREAK_ENDED -> adEvent2 = VideoEvent("adBreakEnded")
                AdEvent.AdEventType.TAPPED -> adEvent2 = VideoEvent("adTapped")
                AdEvent.AdEventType.SKIPPED -> adEvent2 = VideoEvent("adSkipped")
                AdEvent.AdEventType.CLICKED -> adEvent2 = VideoEvent("adClicked")
                AdEvent.AdEventType.STARTED -> {
                    adEvent2 = VideoEvent("adStarted")
                    // This map only decides hiding. The map attached to the event is built again
                    // after the when.
                    val eventData = analyticsMap(adEvent.ad)
                    // The ad view group is hidden unless darv2 is set and the ad reports no visible native overlay
                    val alwaysHideOverlay =
                        !darv2 || eventData.containsKey("nativeOverlayVisible") && eventData["nativeOverlayVisible"] as Boolean
                    // With darv2 true, a zzc ad whose click-through URL contains hideDAIOverlay
                    // hides the group, while any other ad leaves it as it is. Nothing here makes
                    // the group visible again.
                    if (alwaysHideOverlay) {
                        adViewProvider.adViewGroup?.visibility = View.GONE
                    }
                }

                AdEvent.AdEventType.COMPLETED -> adEvent2 = VideoEvent("adEnded")
                AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                    adEvent.ad?.isUiDisabled
                    adEvent2 = VideoEvent("adBreakStarted")
                }
                AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> adEvent2 = VideoEvent("adBreakEnded")
                else -> Unit
            }
            // An event with a null ad gets an empty map. If building or casting throws before this
            // line, the event is returned without data.
            adEvent2?.setData(analyticsMap(adEvent.ad))
        } catch (e: Exception) {
            log(Log.ERROR, "onAdEvent", "exception in firing ads ")
        }
    }
    return adEvent2
}

/**
 * Holds only when the ad's pod index was 0. An event without data, or with a null ad, gives false.
 */
fun isStartedPreroll(videoEvent: VideoEvent) = (videoEvent.type == "adStarted") &&
        (videoEvent.getData()["adBreakPosition"] == "preroll")

fun isEndedPreroll(videoEvent: VideoEvent) = (videoEvent.type == "adEnded") &&
        (videoEvent.getData()["adBreakPosition"] == "preroll")

/**
 * An exception part-way keeps the keys already set. The four duration and remaining-time keys all
 * hold ad.duration.
 */
private fun analyticsMap(ad: Ad?): HashMap<String, Any?> {
    val map = hashMapOf<String, Any?>()
    try {
        if (ad != null) {
            val adTrackingData = parseTrafficking(ad.traffickingParameters)
            map["adId"] = ad.adId
            map["adDuration"] = ad.duration
            map["adBreakDuration"] = ad.duration
            map["adRemainingTime"] = ad.duration
            map["adBreakRemainingTime"] = ad.duration
            map["adIsSkippable"] = ad.isSkippable
            map["adPodTimeOffset"] = ad.adPodInfo.timeOffset
            map["adSkipTimeOffset"] = ad.skipTimeOffset
            map["adBreakLinear"] = ad.isLinear
            map["adType"] = ad.contentType
            map["adTitle"] = ad.title
            map["height"] = ad.height
            map["width"] = ad.width
            map["streamUrl"] = ad.surveyUrl
            // Pod index 0 gives preroll, -1 postroll, and any other value, such as 2, midroll.
            map["adBreakPosition"] = when (ad.adPodInfo.podIndex) {
                0 -> "preroll"
                -1 -> "postroll"
                else -> "midroll"
            }

            val firstAdSystem: String
            val firstAdId: String
            val firstCreativeId: String
            // With three wrapper ids, index 2 is read from the wrapper id, system and creative id
            // lists. A system or creative list shorter than the id list throws and ends the map
            // there.
            if (ad.adWrapperIds.isNotEmpty()) {
                val wrapperSize = ad.adWrapperIds.size - 1
                firstAdSystem = ad.adWrapperSystems[wrapperSize]
                firstAdId = ad.adWrapperIds[wrapperSize]
                firstCreativeId = ad.adWrapperCreativeIds[wrapperSize]
            } else {
                firstAdSystem = ad.adSystem
                firstAdId = ad.adId
                firstCreativeId = ad.creativeId
            }

            map["firstAdSystem"] = firstAdSystem
            map["firstAdId"] = firstAdId
            map["firstCreativeId"] = firstCreativeId

            map["creativeId"] = ad.creativeId
            map["adDescription"] = ad.description

            val companionAds = ad.companionAds
            // A companion's resource value wins over the trafficking iconUrl, which is used only
            // when it is a String.
            if (companionAds != null && companionAds.isNotEmpty()) {
                map["adIconUrl"] = companionAds.first()
                        .resourceValue
            } else if (adTrackingData["iconUrl"] is String) {
                map["adIconUrl"] = adTrackingData["iconUrl"]    // Only if companions are not available
            }

            if (ad is zzc) {
                map["adClickUrl"] = ad.clickThruUrl
                map["nativeOverlayVisible"] = ad.clickThruUrl.contains("hideDAIOverlay")
            } else {
                map["nativeOverlayVisible"] = false
            }
            // toMap builds its map with associateWith, a LinkedHashMap, so the cast holds. If the
            // JSON failed to parse, the value is still a String, the cast throws, and the catch
            // keeps the keys set so far.
            if (adTrackingData["actionData"] != null) {
                map["customCTAData"] = adTrackingData["actionData"] as HashMap<String, Any?>
            }
        }
    } catch (e: Exception) {
        log(Log.ERROR, "dai_sdk", "exception in creating analytics map ${e.message}")
    }

    return map
}

/**
 * Reads comma-separated key=value pairs. A pair such as "a=b=c" or "flag" is dropped, and a
 * repeated key keeps its last value. Splitting happens before URL-decoding, so encoded commas and
 * equals signs survive in values.
 */
private fun parseTrafficking(trafficking: String?): HashMap<String, Any?> {
    val data = hashMapOf<String, Any?>()
    try {
        if (trafficking != null) {
            val params = trafficking.split(",")
            if (params.isNotEmpty()) {
                params.forEach { param ->
                    val keyValue = param.split("=")
                    if (keyValue.size == 2) {
                        var value: Any = URLDecoder.decode(keyValue[1], "UTF-8")
                        if (keyValue[0] == "actionData") {
                            try {
                                // On failure the decoded string stays as the value.
                                value = JSONObject(value as String).toMap()
                            } catch (e: Exception) {
                                log(
                                        Log.ERROR,
                                        "dai_sdk",
                                        "exception in parsing trafficking data action data JSON String ${e.message}"
                                )
                            }
                        }
                        data[keyValue[0]] = value
                    }
                }
            }
        }
    } catch (e: Exception) {
        log(Log.ERROR, "dai_sdk", "exception in parsing trafficking data ${e.message}")
    }
    return data
}

/**
 * Nested objects recurse. An array is keyed "0", "1", … into a map, wrapped in a JSONObject and
 * converted, so nested values inside it are converted too, and its values come back as a list.
 */
@Throws(JSONException::class)
private fun JSONObject.toMap(): Map<String, *> = keys().asSequence().associateWith { key ->
    when (val value = get(key)) {
        is JSONObject -> value.toMap()
        is JSONArray -> {
            val map = mutableMapOf<String, Any?>()
            for (i in 0 until value.length()) {
                map[i.toString()] = value[i]
            }
            JSONObject(map).toMap().values.toList()
        }
        JSONObject.NULL -> null
        else -> value
    }
}

/**
 * Every message goes to the one logger tag, with the given tag prefixed, for example "onAdEvent
 * event …".
 */
private fun log(logLevel: Int, tag: String, message: String) {
    LoggerProvider.getInstance().getLogger().log(logLevel, "GoogleDAIV3Manager", "$tag $message")
}
