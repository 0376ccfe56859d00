/*
 * Exposes native app features to React Native JS: contact sync, logout, permissions, location
 * settings, native-screen callbacks, link previews and screen navigation. Most methods wrap the JS
 * promise in a small success or failure object and subscribe to a native stream or task, so the
 * promise is settled from there. Work that touches an activity is posted through launchOnUiThread.
 * startFlow routes a name to a deep link, a React screen, an external intent or a native flow
 * state. Each new instance stores its context in the companion's weak reference, which other code
 * reads through getContextReference.
 */
package com.app.dream11.react

import android.content.Intent
import android.util.Log
import com.google.gson.reflect.TypeToken
import java.lang.ref.WeakReference
import androidx.core.app.ActivityCompat
import androidx.core.net.toUri
import com.app.dream11.chat.gif.IGifBottomSheetListener
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.dream11.ReactTransparentActivity
import com.app.dream11.model.FlowState
import com.app.dream11.model.NewEvents
import com.app.dream11.utils.FlowStates
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import common.FeatureProvider
import o.AppFeature
import o.ReactHostManager
import common.PermissionRequest
import common.ReactCallbackRegistry
import io.reactivex.schedulers.Schedulers
import shared.AppGraph
import shared.EventTracker
import shared.FlowStateFactory
import shared.GifEvents
import shared.IdParser
import shared.ReactNavigator
import o.HomeLaunchData
import shared.ReadableMapConverter

class Dream11ReactBridge(context: ReactApplicationContext) :
        ReactContextBaseJavaModule(context) {

    /**
     * JS finds this module under this exact name, so renaming it breaks every JS call to the
     * module.
     */
    override fun getName(): String {
        return "Dream11ReactBridge"
    }

    /**
     * The React contact sync screen starts the phonebook sync; its progress and end reach JS
     * through the widget bus, and the sync's end is logged as the event JS names.
     */
    @ReactMethod
    fun syncContacts(eventName: String) {
        ServiceFactory.getInstance().getContactSyncManager().syncContacts(NewEvents(eventName))
    }

    /**
     * JS's logout (o.SettingsManager's): the chat logs out (its push token unregistered, disconnected,
     * its credentials cleared), then the user is logged out on every device and the app's user data
     * is cleared, also when the server can't be reached; JS hears back either way.
     */
    @ReactMethod
    fun logout(promise: Promise) {
        val success = LogoutSuccess(promise)
        val failure = LogoutFailure(promise)
        o.SettingsManager().logout().subscribe({ success(it) }, { failure(it) })
    }

    /**
     * JS asks for an Android permission on the screen in front: "granted", "denied", or "blocked" when
     * the user has said not to be asked again (or no app screen is open to ask from).
     */
    @ReactMethod
    fun requestPermission(permission: String, promise: Promise) {
        val status = PermissionStatusCallback(promise)
        // A screen that is not a BaseActivity counts as "no screen" here, because askPermission
        // comes from BaseActivity. JS gets "blocked" at once and no dialog opens.
        val activity = reactApplicationContext.currentActivity as? BaseActivity ?: return status.onCancel()
        // React methods arrive on the native-modules thread, and asking for a permission must
        // happen on the UI thread.
        launchOnUiThread {
            activity.askPermission(permission, object : PermissionRequest {
                override fun onGranted() = status.onSuccess()

                override fun onDenied() {
                    // After a denial, a true rationale flag means the user may still be asked
                    // again, so the answer is "denied" (onFailure). A false flag after a denial
                    // means "don't ask again", so the answer is "blocked" (onCancel).
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        status.onFailure()
                    } else {
                        status.onCancel()
                    }
                }
            }, PERMISSION_REQUEST_CODE)
        }
    }

    /** The contacts that the last sync stored: those not on the app first, then its users. */
    @ReactMethod
    fun getContacts(promise: Promise) {
        val success = ContactsSuccess(promise)
        val failure = ContactsFailure(promise)
        ServiceFactory.getInstance().getContactSyncManager().loadContacts()
            .subscribe({ success(it) }, { failure(it) })
    }

    /**
     * JS asks for the device's location to be on (Play services' location settings check): true
     * when it is on or the user turns it on in the dialog that opens, false when they leave it off.
     */
    @ReactMethod
    fun requestLocationSetting(promise: Promise) {
        // The callback holds this bridge as well as the promise.
        val callback = LocationSettingCallback(promise, this)
        // One high-accuracy request with a 10,000 ms interval (LOCATION_INTERVAL_MS) is checked.
        // The check passes only if the current device settings can serve it.
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, LOCATION_INTERVAL_MS).build())
            .build()
        // The task settles once, so exactly one of the three listeners runs for each call.
        LocationServices.getSettingsClient(reactApplicationContext).checkLocationSettings(request)
            .addOnSuccessListener { callback.onSuccess() }
            .addOnFailureListener { callback.onError(it) }
            .addOnCanceledListener { callback.onCancel() }
    }

    /**
     * Location is off: when the user can turn it on, the settings dialog opens on the screen in
     * front and its result (LOCATION_SETTING_REQUEST_CODE) answers JS; else JS's call fails.
     */
    fun handleLocationSettingRequestFailure(e: Exception, promise: Promise) {
        val activity = reactApplicationContext.currentActivity
        // Failures that cannot open a settings dialog reject with the original exception. So does
        // the case where no activity is in front to host the dialog.
        if (e !is ResolvableApiException || activity == null) {
            promise.reject(e)
            return
        }
        // The result handler is registered before the dialog starts, so the result that arrives
        // later through the activity finds it waiting.
        ReactHostManager.setNewIntentCallback(LocationSettingResultHandler(promise))
        launchOnUiThread {
            // The resolution dialog needs an activity and must be started on the UI thread.
            e.startResolutionForResult(activity, LOCATION_SETTING_REQUEST_CODE)
        }
    }

    /**
     * A React screen answers the native screen that waits for it: the data goes to the promise left
     * under the key (a route's "callbackKey", or a name such as "CHAT_WINDOW_BACK_PRESS"), once; JS
     * hears whether one waited.
     */
    @ReactMethod
    fun resolveCallback(key: String, data: ReadableMap?, promise: Promise) {
        // Null data stays null, so the waiting side receives null. Otherwise the map is copied
        // into a native map through a plain HashMap.
        val answer = data?.let { Arguments.makeNativeMap(it.toHashMap()) }
        promise.resolve(ReactCallbackRegistry.resolve(key, answer))
    }

    /** The app feature, which the wallet account's result is tracked through. */
    val appFeature: AppFeature
        get() = FeatureProvider.current().appFeature

    /** JS's app update, started by its JSI module once the storage permission is granted (AppUpdateCallback). */
    fun startAppUpdate(map: ReadableMap) {
        // If the JSI module is not registered, getNativeModule gives null and the update does not
        // start.
        reactApplicationContext.getNativeModule(D11ReactJSIModuleImpl::class.java)
            ?.startAppUpdate(ReadableMapConverter.toHashMap(map))
    }

    /** The app update couldn't start: JS hears it from the JSI module. */
    fun appUpdateError() {
        reactApplicationContext.getNativeModule(D11ReactJSIModuleImpl::class.java)?.appUpdateError()
    }

    /**
     * The preview of a link (title, description, image, host), read from the page on a worker
     * thread; a page that can't be read rejects.
     */
    @ReactMethod
    fun getUrlPreview(url: String, promise: Promise) {
        val success = UrlPreviewSuccess(promise)
        // subscribeOn moves the page fetch onto the IO scheduler. Without it, the fetch would run
        // on the thread that called this method.
        FeatureProvider.current().linkPreviewFeature.fetch(url)
            .subscribeOn(Schedulers.io())
            .subscribe({ success(it) }, { promise.reject(it) })
    }

    /**
     * Start flow
     * [args]: Readable map with keys: "route", "params"
     */
    @ReactMethod
    fun startFlow(name: String, args: ReadableMap?) {
        // The whole dispatch runs on the UI thread, because every branch may read the current
        // activity or start one.
        launchOnUiThread {
            when (name) {
                "DEEPLINK" -> {
                    redirectToDeepLink(args)
                }

                "RN_FLOW" -> {
                    // Nothing opens when args or "route" is missing. hasKey is checked first
                    // because ReadableMap.getBoolean throws on a missing key. isPopup=true opens
                    // the transparent React screen; anything else opens the full React home
                    // screen.
                    args?.let { args ->
                        args.getString("route")?.let { route ->
                            if (args.hasKey("isPopup") && args.getBoolean("isPopup")) {
                                (reactApplicationContext.currentActivity)?.let { activity ->
                                    activity.startActivity(
                                        ReactTransparentActivity.createIntent(
                                            activity,
                                            HomeLaunchData(
                                                route,
                                                ReadableMapConverter.toSerializableMap(args.getMap("params"))
                                            )
                                        )
                                    )
                                }
                            } else {
                                (reactApplicationContext.currentActivity)?.let { activity ->
                                    activity.startActivity(
                                        ReactHomeActivity.createIntent(
                                            activity,
                                            HomeLaunchData(
                                                route,
                                                ReadableMapConverter.toSerializableMap(args.getMap("params"))
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                else -> {
                    // A name that matches an ExternalIntent constant uses that intent, and the
                    // flow-state handling below is skipped.
                    var intent: Intent? = checkAngGetExternalIntent(name, args)
                    var shouldCloseSelf = false

                    if (intent == null) {
                        // A name that is neither external nor a known flow state leaves intent
                        // null, and nothing starts.
                        FlowStates.findFlowStateFromString(name)?.let { screenFlowState ->
                            val state = FlowStateFactory.fromFlowStates(screenFlowState)
                            // Optional extras for this state

                            var shouldCallReactNavigator = true
                            args?.let { args ->
                                val argsHashmap = ReadableMapConverter.toHashMap(args)
                                // Only a real Boolean true counts. For example, the string "true"
                                // leaves shouldCloseSelf false.
                                shouldCloseSelf = argsHashmap["shouldCloseSelf"] == true
                                val tracker = AppGraph.getInstance().tracker()

                                if (argsHashmap.containsKey("setOnBoardingFlag")) {
                                    // When the key is present, any value other than Boolean true
                                    // sets both tracker flags to false.
                                    val isOnboarding = argsHashmap["setOnBoardingFlag"] == true

                                    tracker.setOnBoardingFlag(isOnboarding)
                                    tracker.setIsOnBoarding(isOnboarding)
                                }

                                // Every arg becomes an extra, including control keys such as
                                // shouldCloseSelf and clearTask.
                                state.putAllExtras(ReadableMapConverter.toHashMap(args))

                                if (args.hasKey("clearTask") && args.getBoolean("clearTask")) {
                                    state.clearTask()
                                }

                                // The default is true. A key that is present with any value other
                                // than true turns React handling off, and the native intent is
                                // used directly.
                                if (argsHashmap.containsKey("shouldCallReactNavigator")) {
                                    shouldCallReactNavigator =
                                        argsHashmap["shouldCallReactNavigator"] == true
                                }

                                if (argsHashmap.containsKey("source")) {
                                    val source =
                                        argsHashmap["source"] as String
                                    // The source name is mapped to a flow state. An unknown source
                                    // still puts the "sourcestate" extra, with a null value.
                                    val sourceState =
                                        FlowStates.findFlowStateFromString(
                                            source
                                        )
                                    state.putExtra(
                                        "sourcestate",
                                        sourceState?.let { FlowState(it) }
                                    )
                                }
                            }

                            // If should call react navigator
                            if (shouldCallReactNavigator) {
                                // A true result means a React screen took the flow. The early
                                // return then skips the native intent and also skips
                                // shouldCloseSelf.
                                if (ReactNavigator.FlowHandler.handle(
                                        state,
                                        currentActivity
                                    )
                                ) {
                                    return@launchOnUiThread
                                }
                            }

                            // If should call native flow
                            intent = getIntentForScreen(state)
                        }
                    }

                    (intent)?.let { screenIntent ->
                        reactApplicationContext.currentActivity?.let { activity ->
                            activity.startActivity(
                                screenIntent
                            )
                        }
                        // The calling screen is finished only after the new screen has started,
                        // and only when an intent was found.
                        if (shouldCloseSelf) {
                            currentActivity?.finish()
                        }
                    }
                }
            }
        }
    }

    private fun redirectToDeepLink(args: ReadableMap?) {
        // Does nothing without an activity in front or without a "deepLinkUri" string.
        val context = reactApplicationContext.currentActivity ?: return
        val deepLinkUri = args?.getString("deepLinkUri") ?: return

        val intent: Intent
        // Inside a React wrapper, the same activity class is relaunched with the link. CLEAR_TOP
        // with SINGLE_TOP brings the existing instance forward, removes the screens above it and
        // hands it the intent. The isDeepLinkIntent extra marks that intent as a link.
        if (context is ReactWrapperActivity) {
            intent = Intent(context, context::class.java)
            intent.data = deepLinkUri.toUri()
            intent.putExtra("isDeepLinkIntent", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        } else {
            // Any other screen hands the link to the system as a VIEW intent, which may resolve to
            // any app that handles the URI.
            intent = Intent(Intent.ACTION_VIEW).apply {
                this.data = deepLinkUri.toUri()
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }

        reactApplicationContext.currentActivity?.startActivity(intent)

    }

    /**
     * Returns null, and logs a warning, when no activity is in front or no creator knows the
     * state.
     */
    fun getIntentForScreen(state: FlowState): Intent? {
        val intent = currentActivity?.let { activity ->
            ReactNavigator.sIntentCreatorHandler.getIntentForScreen(activity, state)
        }
        if (intent == null) {
            Log.w(this.javaClass.simpleName, "Couldn't find a proper intent for screen $state")
            return null
        }
        return intent
    }

    private fun checkAngGetExternalIntent(screenFlowStateString: String, args: ReadableMap?): Intent? {
        // Matching uses the enum constant's exact name and is case-sensitive. Args are passed on
        // as a plain map, or null.
        val externalIntent = ExternalIntent.values().firstOrNull { it.name == screenFlowStateString }
            ?: return null
        return externalIntent.createIntent(
            reactApplicationContext,
            args?.let { ReadableMapConverter.toHashMap(it) }
        )
    }

    /**
     * Properties shared by the GIF sheet's analytics events. poll_id is added only when a poll is
     * involved.
     */
    private fun addCommonEvents(
        event: NewEvents,
        groupId: String,
        isFirstPage: Boolean,
        sourceIndex: Int,
        sourceKey: String,
        isSearchOpen: Boolean,
        pollId: String?
    ) {
        event.addProperty("group_id", groupId)
        event.addProperty("is_first_page", isFirstPage)
        event.addProperty("source_index", sourceIndex)
        event.addProperty("source", sourceKey)
        event.addProperty("is_search_open", isSearchOpen)
        pollId?.let { event.addProperty("poll_id", it) }
    }

    /**
     * Listens to the GIF bottom sheet for one JS request. It answers the promise with the chosen
     * media and tracks the sheet's events with the chat context passed in.
     */
    inner class GifSelectionListener(
        val promise: Promise,
        private val groupId: String,
        private val pollId: String?,
        private val sourceKey: String,
        private val sourceIndex: Int,
        private val isFirstPage: Boolean,
        private val bridge: Dream11ReactBridge,
        private val isSearchOpen: Boolean
    ) : IGifBottomSheetListener {
        override fun onItemSelect(media: Media) {
            // Missing original images give 0 for width and height and "" for the URL. A missing
            // type sends mediaType "gif" but caption "", because the caption match sees a null
            // name.
            val params = WritableNativeMap().apply {
                putString("giphyMediaId", media.id)
                putString("groupId", groupId)
                putInt("height", media.images.original?.height ?: 0)
                putInt("width", media.images.original?.width ?: 0)
                putString(
                    "mediaType",
                    media.type?.name ?: MediaType.gif.name
                )
                putString("mediaUrl", media.images.original?.gifUrl ?: "")
                putString(
                    "caption", when (media.type?.name) {
                        MediaType.gif.name -> {
                            "GIF"
                        }
                        MediaType.sticker.name -> {
                            "Sticker"
                        }
                        MediaType.emoji.name -> {
                            "Emoji"
                        }
                        else -> {
                            ""
                        }
                    }
                )
            }
            promise.resolve(params)
        }

        override fun onMediaTypeSelected(mediaType: String) {
            val tracker = AppGraph.getInstance().tracker()
            // The poll id goes through IdParser and becomes a Long. With no poll, -1 is sent.
            GifEvents.trackMediaTypeSelected(
                tracker as EventTracker, mediaType, groupId, sourceKey, sourceIndex,
                pollId?.let { IdParser.parseId(it) }?.toLong() ?: -1L, isFirstPage
            )
        }

        override fun onMediaSearch(
            mediaType: String,
            searchType: String,
            searchKeyword: String,
            searchResultCount: Int
        ) {
            // The search event carries the common properties first, then the search details.
            val event = NewEvents("SearchTagSelected")
            bridge.addCommonEvents(
                event,
                groupId,
                isFirstPage,
                sourceIndex,
                sourceKey,
                isSearchOpen,
                pollId
            )
            event.addProperty("media_type", mediaType)
            event.addProperty("search_type", searchType)
            event.addProperty("search_keyword", searchKeyword)
            event.addProperty("search_result_count", searchResultCount)
            AppGraph.getInstance().tracker().trackEvent(event)
        }
    }

    private class HashMapTypeToken : TypeToken<HashMap<String, Any>>()

    init {
        /**
         * Each new bridge overwrites the shared reference, so it points to the newest context.
         * Being weak, the reference does not keep that context alive.
         */
        contextReference = WeakReference(context)
    }

    companion object {
        /**
         * These request codes tell the permission result and the location-dialog result apart when
         * the activity receives them.
         */
        private const val PERMISSION_REQUEST_CODE = 311
        private const val LOCATION_SETTING_REQUEST_CODE = 212
        private const val LOCATION_INTERVAL_MS = 10_000L

        /** The React context of the bridge that React made last. */
        private var contextReference = WeakReference<ReactApplicationContext>(null)

        /**
         * JvmStatic lets Java call this without going through Companion. get() on the returned
         * reference may give null once the context is gone.
         */
        @JvmStatic
        fun getContextReference(): WeakReference<ReactApplicationContext> = contextReference
    }
}
