/*
 * Exposes attribution data, analytics tracking and device identifiers to React Native JavaScript
 * as a bridge module. The getter methods read UTM fields from the application's attribution data
 * and resolve the caller's Promise with either one value or a map. Tracking calls go through the
 * SDK tracker: getEventTracker maps each service name sent from JavaScript to an EventTracker, and
 * an event sent with no services goes to performAnalytics instead. The constructor stores its
 * context in a shared static weak reference, which each new instance replaces.
 */
package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import com.garmeza.react.bridge.D11ReactNativeAttributionModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import common.SdkProvider
import common.performAnalytics
import common.toMap
import java.lang.ref.WeakReference

class D11ReactNativeAttributionModuleImpl(reactApplicationContext: ReactApplicationContext) :
    D11ReactNativeAttributionModule(reactApplicationContext) {
    init {
        // The companion's reactApplication is lateinit, so reading it before any instance is built
        // throws. The weak reference does not keep the context alive.
        reactApplication = WeakReference(reactApplicationContext)
        reactApplication.get()
    }

    companion object {
        const val TAG = "ATTRIBUTION "
        const val name = "Dream11ReactAttributionBridge"

        lateinit var reactApplication: WeakReference<ReactApplicationContext>
    }

    @ReactMethod
    override fun utmSource(callback: Promise) {
        callback.resolve(DreamApplication.instance.attribution.data.utmSource)
    }

    @ReactMethod
    override fun utmCampaign(callback: Promise) {
        callback.resolve(DreamApplication.instance.attribution.data.utmCampaign)
    }

    @ReactMethod
    override fun utmContent(callback: Promise) {
        callback.resolve(DreamApplication.instance.attribution.data.utmContent)
    }

    @ReactMethod
    override fun utmTerm(callback: Promise) {
        callback.resolve(DreamApplication.instance.attribution.data.utmTerm)
    }

    @ReactMethod
    override fun utmMedium(callback: Promise) {
        callback.resolve(DreamApplication.instance.attribution.data.utmMedium)
    }

    @ReactMethod
    override fun utmRetarget(callback: Promise) {
        // Resolves the campaign field, which is the same value utmCampaign returns.
        // getUTMParamsdictionaryValueForLogin sends this value as utm_retarget.
        callback.resolve(DreamApplication.instance.attribution.data.utmCampaign)
    }

    @ReactMethod
    override fun utmRetargetContent(callback: Promise) {
        // Resolves the content field, the same value utmContent returns, which the login map sends
        // as utm_retarget_content.
        callback.resolve(DreamApplication.instance.attribution.data.utmContent)
    }

    /**
     * React Native registers and looks up the module under this string, not under the companion's
     * name constant.
     */
    override fun getName(): String = "D11AttributionModule"

    @ReactMethod
    override fun trackEvent(name: String, properties: ReadableMap, services: ReadableArray?) {
        // A null or empty services array sends the event through performAnalytics, with the
        // properties converted by toMap. Otherwise the event goes to each named tracker in turn.
        if (services != null && services.size() > 0) {
            services
                .toArrayList()
                .forEach {
                    // Null entries are skipped. Any other entry is turned into text and mapped, so
                    // an unrecognised name such as "foo" reaches EventTracker.APPSFLYER.
                    if (it != null)
                        // A separate NewEvents is built for each service, and every property value
                        // is added as its toString text rather than its typed value.
                        SdkProvider
                            .instance.getSdk().tracker
                            .trackEvent(getEventTracker(it.toString()), NewEvents(name).also { event ->
                                properties.entryIterator.forEach { entry ->
                                    event.addProperty(entry.key, entry.value.toString())
                                }
                            })
                }
        } else {
            SdkProvider.instance.getSdk().performAnalytics(name, properties.toMap())
        }
    }

    @ReactMethod
    override fun performSetup() {
        SdkProvider.instance.getSdk().tracker.onSessionStart()
    }

    @ReactMethod
    override fun performLogoutOn(services: ReadableArray) {
        SdkProvider.instance.getSdk().tracker.logout()
    }

    @ReactMethod
    override fun appsFlyereferralLink(callback: Promise) {
        // Reads the stored referral_code, falling back to the given default when the key is
        // absent.
        val referralCode =
            DreamApplication.instance.deviceInfo.database.storage.getString(
                "referral_code",
                ""
            )
        // When getReferral returns null, nothing is subscribed and this method neither resolves
        // nor rejects the Promise. Otherwise a success resolves the Promise with the result and an
        // error rejects it with the throwable.
        ServiceFactory.instance.eventServicesManager.get()
            .eventService.getReferral(referralCode)?.subscribe(
                { result ->
                    callback.resolve(result)
                },
                {
                    callback.reject(it)
                }
            )
    }

    @ReactMethod
    override fun logScreenName(screenName: String, services: ReadableArray) {
        // Unlike trackEvent, an empty services array logs nothing, because there is no fallback
        // path here.
        if (services.size() > 0) {
            services
                .toArrayList()
                .forEach {
                    if (it != null)
                        SdkProvider.instance.getSdk().tracker
                            .logScreen(getEventTracker(it.toString()), screenName)
                }
        }
    }

    @ReactMethod
    override fun getUTMParamsdictionaryValue(callback: Promise) {
        // The map is keyed by the UTM parameter names, so JavaScript receives all five values in
        // one call.
        val userInfo = WritableNativeMap().apply {
            putString("utm_source", DreamApplication.instance.attribution.data.utmSource)
            putString("utm_campaign", DreamApplication.instance.attribution.data.utmCampaign)
            putString("utm_content", DreamApplication.instance.attribution.data.utmContent)
            putString("utm_term", DreamApplication.instance.attribution.data.utmTerm)
            putString("utm_medium", DreamApplication.instance.attribution.data.utmMedium)
        }
        callback.resolve(userInfo)
    }

    @ReactMethod
    override fun getUTMParamsdictionaryValueForLogin(callback: Promise) {
        val userInfo = WritableNativeMap().apply {

            // Only two keys are sent: utm_retarget carries the campaign value and
            // utm_retarget_content carries the content value.
            putString(
                "utm_retarget",
                DreamApplication.instance.attribution.data.utmCampaign
            )
            putString(
                "utm_retarget_content",
                DreamApplication.instance.attribution.data.utmContent
            )
        }
        callback.resolve(userInfo)
    }

    @ReactMethod
    override fun getAppsFlyerUID(callback: Promise) {
        SdkProvider.instance.getSdk().tracker.appsFlyerUID.let {
            callback.resolve(it)
        }
    }

    @ReactMethod
    override fun uniqueDeviceID(callback: Promise) {
        SdkProvider.instance.getSdk().deviceId.let {
            callback.resolve(it)
        }
    }

    /**
     * Matching is exact and case-sensitive, so "Firebase" or null falls to the else branch and
     * yields EventTracker.APPSFLYER.
     */
    fun getEventTracker(eventTracker: String?): EventTracker {
        return when (eventTracker) {
            "clevertap" -> EventTracker.CLEVERTAP
            "firebase" -> EventTracker.FIREBASE
            "crashlytics" -> EventTracker.FIREBASE_CRASHLYTICS
            "ixtelin" -> EventTracker.IXTELIN
            "d11Analytics" -> EventTracker.IN_HOUSE
            else -> EventTracker.APPSFLYER
        }
    }
}
