package common

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import com.facebook.react.bridge.ReadableMap

/**
 * The analytics SDKs as the attribution module (JS) reaches them: events go to the app's analytics
 * (common.Analytics) and screens to the event services' trackers, each to the services named (the in-house service,
 * and the Ixtelin, CleverTap and Firebase trackers); the services with no tracker in this build
 * (AppsFlyer, Crashlytics) drop what is meant for them alone.
 */
class SdkProvider private constructor() {
    private val sdk = AnalyticsSdk()

    fun getSdk(): AnalyticsSdk = sdk

    companion object {
        @JvmStatic
        val instance = SdkProvider()
    }
}

class AnalyticsSdk {
    val tracker = SdkTracker()

    /** The device's id, as the app's requests send it. */
    val deviceId: String
        get() = DreamApplication.getInstance().deviceInfo.deviceId
}

class SdkTracker {
    /** AppsFlyer's id of the install: no AppsFlyer SDK here, so none. */
    val appsFlyerUID: String? = null

    fun trackEvent(service: EventTracker, event: NewEvents) {
        Analytics.get().trackEvent(event, service)
    }

    fun onSessionStart() {
        Analytics.get().track("SessionStart")
    }

    /** The services forget the user: the in-house events take the user from the preferences, so there is nothing to drop. */
    fun logout() {
    }

    fun logScreen(service: EventTracker, screenName: String) {
        Analytics.get().tracker.currentScreen = screenName
        com.app.dream11.core.factory.ServiceFactory.getInstance().eventServicesManager.get().trackScreen(service, screenName)
    }
}

/** An event with no service named goes to the app's own service. */
fun AnalyticsSdk.performAnalytics(name: String, properties: Map<String, Any?>) {
    val event = NewEvents(name)
    properties.forEach { (key, value) -> event.addProperty(key, value) }
    Analytics.get().trackEvent(event, EventTracker.IN_HOUSE)
}

fun ReadableMap.toMap(): Map<String, Any?> = toHashMap()
