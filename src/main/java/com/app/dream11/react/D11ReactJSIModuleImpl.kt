/*
 * Bridges React Native JavaScript to native app services: feature flags, experiments, key-value
 * storage, navigation, sharing, app updates, analytics, payments and device checks. Feature
 * objects are looked up lazily through FeatureProvider on first access. Apart from
 * installJSIModule, which hands the JS runtime pointer to a native library loaded in the
 * companion's init block, the methods carry no @ReactMethod annotation, so they are called from
 * outside this class rather than through the standard bridge. Navigation requests become FlowState
 * objects: each one goes first to ReactNavigator.navigate, and when that returns false, an Intent
 * from getIntentForScreen is started on the current activity. UI work is moved to the main thread
 * with runOnMainThread, and logging or storage work is moved off it with runInBackground.
 */
package com.app.dream11.react

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import com.app.dream11.R
import com.app.dream11.chat.chatlist.ChatListFragment
import com.app.dream11.core.event.EventType
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.localeManager.D11Locale
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.FlowState
import com.app.dream11.model.GameConfig
import com.app.dream11.model.UPCActionEvent
import com.app.dream11.utils.FlowStates
import com.clevertap.android.sdk.inbox.CTInboxActivity
import com.facebook.react.module.annotations.ReactModule
import com.garmeza.feature.downloader.FileType
import com.garmeza.feature.react.ReactRoute
import com.facebook.react.bridge.JavaScriptContextHolder
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.Serializable
import java.net.URI
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import common.ApkDownloader
import common.ApkInstaller
import common.AppEventBus
import common.AppLogger
import common.AppReviewLaunchedEvent
import common.AppsFlyerHelper
import common.AppsFlyerUriStore
import common.BreadcrumbLogger
import common.BuildFlags
import common.ChatbotLauncher
import common.D11Storage
import common.DeepLinkingFeature
import common.DepositFeature
import common.DownloadManagerProvider
import common.FeatureFlagMapping
import common.FeatureProvider
import common.FlowResolver
import common.FlowStack
import com.alralin.commons.wallets.Wallet
import o.AppFeature
import o.ReactHostManager
import common.HomeFeature
import common.LeagueListingFeature
import common.LocaleManager
import common.LoginFeature
import common.NonFatalReporter
import common.PerformanceTracker
import common.PermissionRequester
import common.PermissionResultListener
import common.MelvofenConfig
import common.PreferenceKeys
import common.ReactDataFetchConfig
import common.ReactEventBus
import common.ReactEventName
import common.ReactNavigator
import common.ReactScreenArgs
import common.ReviewLaunchResult
import common.bundleToMap
import common.copyExtrasToIntent
import common.createReactBundle
import common.createWebViewFlowState
import common.logEvent
import o.AppUtils
import common.readBoolean
import common.readInt
import common.readLong
import common.readString
import common.runInBackground
import common.runOnMainThread
import common.sendReactEvent
import common.showSnackbar
import common.showWarningSnackbar
import common.toJsValue
import common.trackPaymentFlowStarted
import common.updateUserSegment
import common.useApkInstaller
import org.json.JSONException
import org.json.JSONObject
import shared.AppGraph

/**
 * Registers the module under NAME; getName returns the same constant, so the two must stay equal
 * for React Native to find the module.
 */
@ReactModule(name = D11ReactJSIModuleImpl.NAME)
class D11ReactJSIModuleImpl(context: ReactApplicationContext?) : ReactContextBaseJavaModule(context) {

    /**
     * Resolved on first access only, so FeatureProvider must be able to supply D11Storage by the
     * time any storage method runs.
     */
    val d11Storage by lazy {
        FeatureProvider.get(D11Storage::class.java)
    }

    val loginFeature by lazy {
        FeatureProvider.get(LoginFeature::class.java)
    }

    val appFeature by lazy {
        FeatureProvider.get(AppFeature::class.java)
    }

    val homeFeature by lazy {
        FeatureProvider.get(HomeFeature::class.java)
    }

    private val featureFlagMapping = FeatureFlagMapping

    val depositFeature by lazy {
        FeatureProvider.get(DepositFeature::class.java)
    }

    val deepLinkingFeature by lazy {
        FeatureProvider.get(DeepLinkingFeature::class.java)
    }

    val leagueListingFeature by lazy {
        FeatureProvider.get(LeagueListingFeature::class.java)
    }

    override fun getName(): String {
        return NAME
    }

    /**
     * Exposes the protected React context to helper objects that receive this module as an
     * argument, such as the start-flow and perform-action handlers.
     */
    internal fun reactContext(): ReactApplicationContext = reactApplicationContext

    /**
     * Returns null when no activity is in the foreground, so callers must handle a missing
     * activity.
     */
    internal fun activityInFront(): Activity? = currentActivity

    /**
     * Implemented in the native library loaded by the companion init block; it takes the raw
     * pointer from JavaScriptContextHolder.
     */
    private external fun nativeInstall(jsiContext: Long)


    /**
     * Synchronous, so JavaScript gets the result on the same call. A pointer of 0 means the JS
     * runtime is not available yet: nativeInstall is then skipped and false is returned.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun installJSIModule(): Boolean {
        val contextHolder: JavaScriptContextHolder =
            reactApplicationContext.javaScriptContextHolder
        return contextHolder.get().takeIf { it != 0L }?.let {
            nativeInstall(it)
            true
        } ?: false
    }

    @Suppress("unused")
    fun getFeatureFlag(name: String, type: String, defaultValue: Any): Any? {
        return ServiceFactory.getInstance().appService.get().run {
            try {
                when (type) {
                    "boolean" -> getBoolean(name, defaultValue as Boolean)
                    "string" -> getString(name, defaultValue as String)
                    "object" -> getObject(name, HashMap::class.java, defaultValue as HashMap<*, *>)
                    "number" -> try {
                        // For "number", the Kotlin type of the default chooses the getter: an Int
                        // default of 5 reads with getInt, and a Double default of 2.5 reads with
                        // getDouble. A Float or other numeric default is returned as is, without
                        // any lookup.
                        when (defaultValue) {
                            is Int -> getInt(name, defaultValue)
                            is Long -> getLong(name, defaultValue)
                            is Double -> getDouble(name, defaultValue)
                            else -> defaultValue
                        }
                    } catch (e: Exception) {
                        defaultValue
                    }
                    else -> defaultValue
                }
            } catch (e: Exception) {
                defaultValue
            }
        }
    }

    @Suppress("unused")
    fun getAppVersionName(): String {
        return AppGraph.getInstance().appState().getAppVersionName()
    }

    @Suppress("unused")
    fun isFeatureSwitchEnabled() = FeatureFlagMapping.getFeatureSwitchStates()


    /**
     * Handles back press coming from React Native
     */
    @Suppress("unused")
    fun handleBackPress() {
        runOnMainThread {
            if (FlowStack.hasPendingFlow()) {
                openNext(FlowResolver())
            } else {
                FlowStack.clear()
            }
            // shutdown right after schedule still lets the delayed task fire, because a scheduled
            // executor by default runs already-delayed tasks after shutdown. The thread then ends
            // once the ExitReactNative event has been sent about one second later.
            val exitExecutor = Executors.newSingleThreadScheduledExecutor()
            exitExecutor.schedule({
                sendReactEvent(
                    reactApplicationContext as ReactContext,
                    "ExitReactNative",
                    ReactEventBus.Payload.MapPayload(WritableNativeMap()),
                    enableLogging = false
                )
            }, 1, TimeUnit.SECONDS)
            exitExecutor.shutdown()
        }
    }
    /**
     * Notifies native of a successful team switch
     */
    @Suppress("unused")
    fun onTeamSwitchedSuccessfully() {
        // Native listeners of app-state feature updates learn about the team switch through the
        // TEAM_SWITCH_SUCCESSFUL event type.
        AppGraph.getInstance().appState()
            .postFeatureUpdate(FeatureUpdate(EventType.TEAM_SWITCH_SUCCESSFUL))
    }

    @Suppress("ReturnCount")
    fun getValueFromLocalStorage(
        key: String,
        type: String,
        defaultValue: String
    ): Any? {
        handleAppLanguage(key, defaultValue)?.let {
            return it
        }
        if (key == "plugFeatureFlagLastFetchedTimeStamp") {
            return handelDSPrefsStorage()
        }
        return when (type) {
            "boolean" -> {
                try {
                    // A missing key yields the parsed default: "true" becomes true, and any other
                    // text becomes false.
                    if (d11Storage.hasKey(key)) {
                        d11Storage.readBoolean(key)
                    } else {
                        defaultValue.toBoolean()
                    }
                } catch (e: Exception) {
                    defaultValue
                }
            }
            "number" -> {
                // If readInt or parsing the default throws, the value is read again as a Long and
                // returned as text. This matches setValueFromLocalStorage, which stores numbers
                // outside the Int range with putLong; for example, 3000000000 comes back as
                // "3000000000".
                try {
                    if (d11Storage.hasKey(key)) {
                        d11Storage.readInt(key)
                    } else {
                        defaultValue.toInt()
                    }
                } catch (e: Exception) {
                    try {
                        d11Storage.readLong(key).toString()
                    } catch (e: Exception) {
                        defaultValue
                    }
                }
            }
            "string" -> {
                try {
                    // The game-config key is never read from storage: it is always rebuilt from
                    // the game config service as a JSON array string.
                    if (key == GAME_CONFIG_KEY) {
                        generateGames()
                    } else {
                        var response: String? = defaultValue
                        if (d11Storage.hasKey(key)) {
                            // When the current-game key exists, the selected game's name from the
                            // game config service is returned instead of the stored text.
                            response = if (key == PreferenceKeys.currentGameKey()) {
                                fetchGameName()
                            } else {
                                d11Storage.readString(key)
                            }
                        }
                        response
                    }
                } catch (e: Exception) {
                    defaultValue
                }
            }
            else -> {
                defaultValue
            }
        }
    }

    /**
     * Get experiment variable
     * @param variableKey : Variable key to check
     * @param experimentIdentifier : Toggle identifier
     * @param type : Type of the variable
     * @return experiment toggle value
     */
    @Suppress("unused")
    fun getExperimentValue(
        variableKey: String,
        experimentIdentifier: String,
        type: String
    ): Any? {
        val experimentState = ServiceFactory.getInstance().experimentServices.get().getExperimentState()
        return when (type) {
            "blob" -> JSONObject(experimentState.getVariables(experimentIdentifier)).toString()
            "boolean" -> experimentState.getBooleanVariable(experimentIdentifier, variableKey)
            "number" -> experimentState.getNumberVariable(experimentIdentifier, variableKey)
            "string" -> experimentState.getStringVariable(experimentIdentifier, variableKey)
            else -> toJsValue(
                experimentState.getVariable(
                    experimentIdentifier,
                    variableKey
                )
            )
        }
    }



    @Suppress("unused")
    fun sendPerformanceData(
        tag: String,
        time: String,
        @Suppress("UNUSED_PARAMETER") shouldSendEventOnProd: Boolean
    ) {
        // Only the tag and the time text are forwarded to the tracker.
        PerformanceTracker.track(tag, time)
    }

    @Suppress("unused")
    fun sendEvent(name: String, properties: HashMap<String, Serializable>) {
        runInBackground {
            appFeature.logEvent(name, properties)
        }
    }

    @Suppress("unused")
    fun startFlow(name: String, map: HashMap<String, Serializable>?) {
        AppLogger.log("JSI::startFlow::$name::props::${map?.toString()}")
        runOnMainThread { D11ReactJSIModuleImplStartFlow(HashMap<String, Serializable?>(map ?: emptyMap()), name, this).invoke() }
    }

    @Suppress("unused")
    fun getEdgeMlConfigValues(): HashMap<String, String> {
        return HashMap<String, String>().apply {
            this["neClientId"] = "YOUR_CLIENT_ID"
            this["neClientSecret"] = "YOUR_CLIENT_SECRET"
        }
    }

    @Suppress("unused")
    fun openChatbotSdk(
        hpAttributes: HashMap<String, Serializable>?,
        customData: HashMap<String, String>?,
        title: String,
        launchMessage: String
    ) {
        runOnMainThread {
            currentActivity?.let {
                ChatbotLauncher.launch(it, launchMessage, hpAttributes, customData)
            }

        }
    }

    @Suppress("unused")
    fun getAppsFlyerUri() {
        val context = reactApplicationContext
        AppsFlyerHelper.fetchConversionData(context)
            .subscribe(
                {
                    val params = WritableNativeMap().apply {
                        this.putString(
                            "appsFlyerUri",
                            AppsFlyerUriStore.getUri()
                        )
                    }
                    sendReactEvent(
                        context as ReactContext,
                        "appsFlyerListener",
                        ReactEventBus.Payload.MapPayload(params),
                        enableLogging = false
                    )
                },
                {
                    sendReactEvent(
                        context as ReactContext,
                        "appsFlyerListener",
                        ReactEventBus.Payload.MapPayload(),
                        enableLogging = false
                    )
                }
            )
    }

    @Suppress("unused")
    fun getCTUri(): String {
        return ServiceFactory.getInstance().eventServicesManager.get().getCleverTapUri()
    }

    @Suppress("unused")
    fun setAutomationFlagsOnNative(
        device: String,
        getLatestFlagValues: Boolean,
        getMockDRSExperiments: Boolean
    ) {
        runInBackground {
            deepLinkingFeature.apply {
                setAutomationDeviceId(device)
                setFetchLatestFlagValues(getLatestFlagValues)
                setMockDRSExperiments(getMockDRSExperiments)
            }.applyAutomationFlags()
        }
    }

    @Suppress("unused")
    fun setMatchCentreLoaded(experimentNames: ArrayList<String>) {
        runOnMainThread {
            D11ReactJSIModuleImplSetMatchCentreLoaded(experimentNames).invoke()
        }
    }

    @Suppress("unused")
    fun setDeviceIdForAutomation(device: String) {
        deepLinkingFeature.setAutomationDeviceId(device)
    }

    @Suppress("unused")
    internal fun redirectToDeepLink(map: ReadableMap?) {
        when (map?.getString("type")) {
            "EXT_OUTSIDEAPP" -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(map.getString("url")))
                reactApplicationContext.currentActivity?.startActivity(intent)
            }
            else -> startDeeplinkFlow(map)
        }

    }

    @Suppress("unused")
    fun fetchSlugAndGameIdFromUri(url: String): HashMap<String, Serializable> {
        val uri = URI.create(url)
        return HashMap<String, Serializable>().apply {
            val wlsId = deepLinkingFeature.getWlsIdFromUri(uri)
            val wlsSlug = deepLinkingFeature.getWlsSlug(wlsId)
            this["gameId"] = wlsId
            this["slug"] = wlsSlug
        }
    }

    @Suppress("unused")
    fun fetchAndUpdateLocalisationEnabled(): Boolean {
        return appFeature.isLocalisationEnabled().apply {
            LocaleManager.getInstance().setLocalisationEnabled(this)
        }
    }

    @Suppress("unused")
    fun updateFirebaseAppInstanceId() {
        loginFeature.updateFirebaseAppInstanceId()
    }

    @Suppress("unused")
    fun pushCTProfile() {
        loginFeature.pushCTProfile()
    }

    /**
     * Resolves the link to a FlowState and continues on the main thread. Every entry of the JS map
     * is copied into its extras. clearTask takes effect only when the key is present and true.
     */
    private fun startDeeplinkFlow(map: ReadableMap?) {
        map?.getString("url")?.let { link ->
            FlowResolver()
                .resolve(link)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    it?.let {
                        for (entry in map.entryIterator) {
                            it.putExtra(entry.key, entry.value as Serializable)
                        }
                        if (map.hasKey("clearTask")) {
                            if (map.getBoolean("clearTask")) {
                                it.clearTask()
                            }
                        }
                        // The tour lookup branch needs both a tour id extra and the
                        // generic-redirection flag set to true; otherwise the flow navigates right
                        // away.
                        if (it.containsKey(EXTRA_TOUR_ID) && it.getBoolean(IS_GENERIC_REDIRECTION_URL)) {
                            checkForGenericUrlRedirection(it)
                        } else {
                            // ReactNavigator gets the first chance to handle the flow, and a
                            // native Intent is started only when it returns false.
                            if (!ReactNavigator.navigate(
                                    it,
                                    currentActivity
                                )
                            ) {
                                reactApplicationContext.currentActivity?.startActivity(
                                    getIntentForScreen(it)
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * The top activity comes from the application object. It is finished only when it is the
     * CleverTap inbox screen and the module's current activity exists and is not already
     * finishing.
     */
    fun dismissCleverTapAppInbox() {
        var activity: Activity? = null
        val context = reactApplicationContext.applicationContext
        if (context is DreamApplication) {
            activity = context.getTopActivity()
        }
        if (activity is CTInboxActivity) {
            val curActivity = currentActivity
            if (curActivity != null && !curActivity.isFinishing) {
                activity.finish()
            }
        }
    }

    private fun checkForGenericUrlRedirection(flowState: FlowState) {
        // When the match service reports the feature disabled, this flow neither looks up the tour
        // nor navigates anywhere.
        if (enableGenericUrlRedirection())
            fetchMatchInfo(getTourId(flowState), flowState)
    }

    private fun enableGenericUrlRedirection(): Boolean {
        return AppGraph.getInstance().matchService().isGenericUrlRedirectionEnabled()
    }

    private fun getTourId(it: FlowState): Int {
        // Returns -1 when the flow carries no tour id.
        return it.getInt(
            EXTRA_TOUR_ID,
            -1
        )
    }

    private fun fetchMatchInfo(tourId: Int, flowState: FlowState) {
        // Navigation continues in onSuccessMatchInfo once the match service emits its result.
        AppGraph.getInstance().matchService().fetchMatchInfo(tourId).subscribe {
            onSuccessMatchInfo(it, flowState)
        }

    }

    private fun onSuccessMatchInfo(data: FetchMatchInfoFromTourIdQuery.Data, flowState: FlowState) {
        // Only the first tour is used. With no tours, or no next active match, the flow is dropped
        // without navigating. Otherwise, the match id is added as the round id extra before
        // navigating.
        if (data.tours.size > 0 && data.tours[0]?.nextActiveMatchDetails != null) {
            flowState.putExtra(
                NEXT_ACTIVE_ROUND_ID,
                data.tours[0]?.nextActiveMatchDetails?.id
            )
            if (!ReactNavigator.navigate(
                    flowState,
                    currentActivity
                )
            ) {
                reactApplicationContext.currentActivity?.startActivity(
                    getIntentForScreen(flowState)
                )
            }
        }
    }


    /**
     * Only "SHARE_EXTERNAL" returns an Intent, a share chooser. The other known screens act
     * directly (launching, finishing the activity, opening a web view or posting an event) and
     * return null, as does any unknown screen.
     */
    internal fun checkAngGetExternalIntent(screen: String, map: ReadableMap?): Intent? {
        return when (screen) {
            "ALNEREN" -> {
                ServiceFactory.getInstance().platformService.get().launchAlneren()
                null
            }
            "DISMISS_FLOW" -> {
                currentActivity?.finish()
                null
            }
            "SHARE_EXTERNAL" -> {
                share(map?.getString("msg") ?: "", map?.getString("resourcePath"))
            }
            "ALNEREN_SHOP" -> {
                // The web view flow gets the shop URL with user query parameters added by
                // alnerenShopUrl.
                val flowState = createWebViewFlowState(alnerenShopUrl, homeFeature.getAlnerenShopTitle(), true)
                reactApplicationContext.currentActivity?.startActivity(getIntentForScreen(flowState))
                null
            }
            "UPC_SUCCESS_BS" -> {
                AppEventBus
                    .getInstance()
                    .post(UPCActionEvent(screen))
                null
            }
            else -> null
        }
    }

    private fun sendScrollEvent(it: String) {
        // Only the four scroll constants map to event types. Any other text yields null, and no
        // update is posted.
        val event = when (it) {
            SCROLL_UP -> EventType.SCROLLVIEW_SCROLLED_UP
            SCROLL_DOWN -> EventType.SCROLLVIEW_SCROLLED_DOWN
            SCROLL_END -> EventType.SCROLLVIEW_SCROLL_ENDED
            SCROLL_START -> EventType.SCROLLVIEW_SCROLL_STARTED
            else -> null
        }
        event?.let {
            AppGraph.getInstance().appState()
                .postFeatureUpdate(FeatureUpdate(it))
        }

    }

    /**
     * Needs both a foreground activity and a String appUrl; otherwise nothing happens.
     * useApkInstaller chooses between downloading and installing in-app and handing the download
     * to the system DownloadManager.
     */
    internal fun startAppUpdate(map: HashMap<String, out Serializable?>?) {
        reactApplicationContext.currentActivity?.let { activity ->
            (map?.get("appUrl") as String?)?.let {
                if (useApkInstaller) {
                    ApkInstaller.downloadAndInstall(activity, "Dream11.apk", it)
                } else {
                    val mainTitle = reactApplicationContext.getString(R.string.app_update)
                    ApkDownloader.download(
                        DownloadManagerProvider.from(activity),
                        it,
                        "APK",
                        "Dream11.apk",
                        FileType.INSTALL,
                        mainTitle
                    )
                }
            }
        }
    }

    /**
     * Emits downloadAppUpdate with a localised failure message for the JavaScript update UI.
     */
    internal fun appUpdateError() {
        val params = ReactEventBus.Payload.MapPayload().apply {
            getMap().putString("message", reactApplicationContext.getString(R.string.common_down_failed))
        }
        ReactEventBus.emit(
            ReactEventName("downloadAppUpdate"),
            params
        )

    }

    private fun requestWriteToExternal(
        map: HashMap<String, Serializable>,
        onGranted: (HashMap<String, Serializable>) -> Unit,
        onDenied: () -> Unit
    ) {
        // No storage permission is requested from API 30 on
        if (Build.VERSION.SDK_INT >= 30) {
            onGranted(map)
        } else {
            // Below API 30 the runtime storage permission is requested with request code 203, and
            // exactly one of the two callbacks runs when the result arrives.
            PermissionRequester.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                PermissionResultListener { granted ->
                    if (granted) onGranted(map) else onDenied()
                },
                currentActivity,
                203
            )
        }
    }

    private fun share(text: String, resourcePath: String?): Intent {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        if (!resourcePath.isNullOrBlank()) {
            val destination = File(reactApplicationContext.cacheDir, File(resourcePath.replace("file:///", "")).name)
            val context = reactApplicationContext
            val uriForImage = FileProvider.getUriForFile(context, "${context.packageName}.provider", destination)
            sharingIntent.type = "image/*"
            sharingIntent.setDataAndType(uriForImage,context.contentResolver.getType(uriForImage))
            sharingIntent.putExtra(Intent.EXTRA_STREAM,uriForImage)
            sharingIntent.putExtra(Intent.EXTRA_TITLE, text)
        } else {
            sharingIntent.type = "text/*"
        }
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
        // The read-URI grant lets the receiving app open the content URI. NEW_TASK is set on the
        // share intent that is wrapped in the returned chooser.
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return Intent.createChooser(sharingIntent, text)
    }

    val alnerenShopUrl: String
        get() {
            return try {
                val uri = URI(homeFeature.getAlnerenShopUrl())
                val userId: Int = appFeature.getUserId()
                var params = "userId=$userId&advertiser_id=${appFeature.getDeviceInfo().getAdvertisingId()}"
                var query = uri.query
                val scheme = uri.scheme
                val ssp = uri.authority
                val path = uri.path
                //attach extra query params
                if (query != null)
                    params = "$query&$params"
                query = params
                val fragment = uri.fragment
                val temp = URI(scheme, ssp, path, query, fragment)
                temp.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                homeFeature.getAlnerenShopUrl()
            }
        }

    @Throws(JSONException::class)
    private fun generateGames(): String {
        val gameConfigProvider = ServiceFactory.getInstance().gameConfigService.get()
        val arrayList: List<GameConfig> = gameConfigProvider.getGames()
        val selectedGame = gameConfigProvider.getSelectedGame()
        val data = ArrayList<JSONObject>()
        for (gameConfig in arrayList) {
            val jsonObject = JSONObject()
            jsonObject.put("id", gameConfig.wlsId)
            jsonObject.put("slug", gameConfig.wlsSlug)
            jsonObject.put("wlsSlug", gameConfig.wlsSlug)
            jsonObject.put("imgUrl", "")
            jsonObject.put("gameName", gameConfig.gameName)
            jsonObject.put("displayName", gameConfig.displayName)
            jsonObject.put("iconUrl", gameConfig.iconImage)
            jsonObject.put("selectedIconUrl", gameConfig.iconImage)
            jsonObject.put("isSelected", gameConfig.wlsSlug == selectedGame.wlsSlug)
            jsonObject.put("isDreamTeamEnabled", gameConfig.isDreamTeamEnabled)
            data.add(jsonObject)
        }
        return data.toString()
    }

    private fun fetchGameName() = ServiceFactory.getInstance().gameConfigService.get()
        .getSelectedGame().gameName

    /**
     * Reads the timestamp from the separate DSPrefs preference file instead of D11Storage, and
     * returns "0" when it was never written.
     */
    private fun handelDSPrefsStorage(): String {
        val sharedPreferences =
            DreamApplication.getInstance().getSharedPreferences(DREAM_SPORT_PREF, Context.MODE_PRIVATE)
        val config_fetched_timestamp = sharedPreferences.getLong(DREAM_SPORT_PREF_FETCH_TIMESTAMP_KEY, 0)
        return config_fetched_timestamp.toString()
    }

    /**
     * A null result means the key is not a language key, so getValueFromLocalStorage goes on to
     * its other checks. The two locale keys return the resolved language key, or the caller's
     * default text when the locale is UNKNOWN. lang_changed returns a boolean.
     */
    private fun handleAppLanguage(key: String, defaultValue: String): Any? {
        val locale = LocaleManager.getInstance()
        return when (key) {
            APP_LANGUAGE_KEY -> locale.getAppLocale(getD11Locale(defaultValue))
                .takeIf { it != D11Locale.UNKNOWN }?.langKey ?: defaultValue
            APP_CURRENT_LANGUAGE -> locale.getUserLocale(getD11Locale(defaultValue))
                .takeIf { it != D11Locale.UNKNOWN }?.langKey ?: defaultValue
            APP_LANGUAGE_CHANGED -> locale.isLanguageChanged()
            else -> null
        }
    }

    /**
     * Only the four listed language keys are recognised; any other default text maps to UNKNOWN.
     */
    private fun getD11Locale(defaultValue: String) =
        when (defaultValue) {
            D11Locale.ENGLISH.langKey -> D11Locale.ENGLISH
            D11Locale.HINDI.langKey -> D11Locale.HINDI
            D11Locale.KANNADA.langKey -> D11Locale.KANNADA
            D11Locale.MARATHI.langKey -> D11Locale.MARATHI
            else -> D11Locale.UNKNOWN
        }

    /**
     * Returns an empty string when the deep-linking feature has no default game id.
     */
    fun getDefaultGameIdToLandOn(): String = deepLinkingFeature.getDefaultGameId() ?: ""

    /**
     * The flow stack is cleared only after the next flow has been navigated to on the main thread,
     * so the pending flow is consumed once.
     */
    private fun openNext(event: FlowResolver) {
        event
            .nextFlow()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!ReactNavigator.navigate(
                        it,
                        currentActivity
                    )
                ) {
                    reactApplicationContext.currentActivity?.startActivity(
                        getIntentForScreen(it)
                    )
                }
                FlowStack.clear()
            }
    }

    /**
     * Builds the Intent for the flow's parent activity and carries the flow either as a React
     * route bundle or as the FLOW_STATE extra plus copied extras. Both a task-clear flag and a
     * new-task flag are added when the flow asks for the task to be cleared.
     */
    internal fun getIntentForScreen(flowState: FlowState): Intent {
        BreadcrumbLogger.log("Get Intent called for Flow state $flowState")
        AppLogger.log("Get Intent called for Flow state $flowState")
        var parentIntent = Intent(
            reactApplicationContext,
            flowState.flowState.parentActivity
        )
        // The parent is matched by simple class name. When RN bottom tabs are enabled, the native
        // home screen is swapped for the RN_HOME activity, opened on the BottomTabs route with the
        // flow's extras merged into the route params.
        if ("HomeActivity" == flowState.flowState.parentActivity.simpleName &&
            appFeature.isRNBottomTabsEnabled()
        ) {
            parentIntent = Intent(reactApplicationContext, FlowState(FlowStates.RN_HOME).flowState.parentActivity)
            val menuStateParams = ReactNavigator.createRouteParams()
            val params = bundleToMap(flowState.extras)
            menuStateParams.apply {
                putAll(params)
            }
            parentIntent.putExtras(
                createReactBundle(
                    ReactScreenArgs(
                        ReactRoute.BottomTabs.name,
                        menuStateParams
                    )
                )
            )
        } else {
            parentIntent.putExtra(FLOW_STATE, flowState)
            copyExtrasToIntent(flowState.extras, parentIntent)
        }
        if (flowState.isTaskToBeCleared) {
            parentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        return parentIntent
    }

    @Suppress("unused")
    fun isAutomatorBuild(): Boolean = BuildFlags.IS_AUTOMATOR_BUILD

    @Suppress("unused")
    fun isPerfBuild(): Boolean = BuildFlags.IS_PERF_BUILD

    @Suppress("unused")
    fun updateUserSegmentAndSetUtmParams(eventName: String?, timeStamp: Number?) {
        updateUserSegment(eventName, timeStamp?.toDouble() ?: 0.0)
    }

    @Suppress("unused")
    fun sendCrashLogs(error: String) {
        // The crash text is sent both to the log pipeline and as a non-fatal report, off the
        // calling thread.
        runInBackground {
            appFeature.pushLogsDataHighway("REACT_NATIVE_CRASH", error)
            NonFatalReporter("REACT_NATIVE_CRASH").report(Throwable(error))
        }
    }

    @Suppress("unused")
    fun setValueFromLocalStorage(key: String, type: String, value: String) {
        when (type) {
            "boolean" -> d11Storage.putBoolean(key, java.lang.Boolean.parseBoolean(value))
            "number" -> {
                if (value.toLong() > Int.MAX_VALUE || value.toLong() < Int.MIN_VALUE) {
                    d11Storage.putLong(key, value.toLong())
                } else {
                    d11Storage.putInt(key, value.toInt())
                }
            }
            "string" -> d11Storage.putString(key, value)
        }
    }

    fun shouldFetchDataOnReact(): Boolean {
        return ReactDataFetchConfig.shouldFetchDataOnReact()
    }

    fun isNotificationUnsubscribed(): Boolean {
        return appFeature.isNotificationUnsubscribed()
    }

    @Suppress("unused")
    fun performAction(
        actionType: String,
        map: HashMap<String, Serializable>?
    ) {
        // The props are copied into a new map (null becomes empty), and the action handler runs on
        // the main thread.
        runOnMainThread {
            D11ReactJSIModuleImplPerformAction(HashMap<String, Serializable?>(map ?: emptyMap()), actionType, this).invoke()
        }
    }

    @Suppress("unused")
    fun isDreamTeamEnabled(): Boolean {
        return appFeature.isDreamTeamEnabled()
    }

    @Suppress("unused")
    fun isOnBoarding(): Boolean {
        return appFeature.isOnBoarding()
    }

    @Suppress("unused")
    fun mapWlsSlugToGameId(sport: String) = deepLinkingFeature.getGameIdForWlsSlug(sport)  ?: ""

    @Suppress("unused")
    fun isPipConditionEnabled() = try {
        (AppGraph.getInstance().getPipSettings().isPipEnabled() &&
                AppGraph.getInstance().getPipSettings().isPipAllowed())
    } catch (e: Exception) {
        false
    }

    @Suppress("unused")
    fun setFirebaseCustomKey(value: String, key: String) {
        runInBackground {
            FirebaseCrashlytics.getInstance().setCustomKey(key, value)

        }
    }

    @Suppress("unused")
    fun checkGpsState(): String {
        return try {
            val service = reactApplicationContext.getSystemService(Context.LOCATION_SERVICE)
            val manager = service as? LocationManager
            when {
                manager?.allProviders?.contains(LocationManager.GPS_PROVIDER) == true -> {
                    if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        GPS_ON
                    } else {
                        GPS_OFF
                    }
                }
                else -> GPS_UNAVAILABLE
            }
        } catch (e: Exception) {
            GPS_UNAVAILABLE
        }
    }

    @Suppress("unused")
    fun isMelvofenFeatureFlagEnabled(): Boolean {
        return MelvofenConfig.isFeatureFlagEnabled()
    }

    @Suppress("unused")
    fun triggerFromNative(key: String, map: HashMap<String, Serializable>) {
        // The chat list fragment's simple class name is passed to the trigger handler, or an empty
        // string if Kotlin cannot supply one.
        val chatListMap = ChatListFragment::class.simpleName
        runOnMainThread {
            TriggerFromNativeAction(key, this, map, chatListMap ?: "").invoke()
        }
    }

    @Suppress("unused")
    fun playStoreAppUpdate() {

    }

    @Suppress("unused")
    fun playStoreAppUpdateSideDrawer(type: String) {
        (reactApplicationContext.currentActivity as? ReactHomeActivity)?.onPlayStoreAppUpdate(type)
    }

    @Suppress("unused")
    fun onNewHomeOnBoardingInteracted(matchData: String) {
    }

    @Suppress("unused")
    fun shouldShowNotificationPermission(): Boolean {
        reactApplicationContext.currentActivity?.let {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.checkSelfPermission(
                    it,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.shouldShowRequestPermissionRationale(
                    it,
                    Manifest.permission.POST_NOTIFICATIONS
                )

            } else {
                false
            }
        } ?: run {
            return false
        }
    }

    /**
     * On success, the in-app review flow is launched and the launch task's outcome is tracked. A
     * ReviewException failure tracks false and opens the Play Store instead. Other failures, or a
     * null activity, do nothing.
     */
    internal fun performAppReviewAction(task: Task<ReviewInfo>, manager: ReviewManager, activity: Activity?) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            activity?.let {
                manager.launchReviewFlow(it, reviewInfo)
                    .addOnCompleteListener { reviewTask ->
                        appFeature.trackEvent(AppReviewLaunchedEvent(ReviewLaunchResult(reviewTask.isSuccessful)))
                    }
            }
        } else {
            if (task.exception is ReviewException) {
                appFeature.trackEvent(AppReviewLaunchedEvent(ReviewLaunchResult(false)))
                activity?.let {
                    AppUtils.openPlayStore(it)
                }
            }
        }
    }

    @Suppress("unused")
    internal fun toggleScreenShot(flag: Boolean) {
        (Dream11ReactBridge.getContextReference().get() as ReactApplicationContext?)?.let { reactApplicationContext ->
            reactApplicationContext.currentActivity?.let {
                if (flag && !BuildFlags.IS_AUTOMATOR_BUILD)
                    it.window.setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE
                    ) else it.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    @Suppress("unused")
    internal fun createWalletAccount(userDataMap: ReadableMap?) {
        (Dream11ReactBridge.getContextReference().get() as ReactApplicationContext?)?.let { reactApplicationContext ->
            reactApplicationContext.currentActivity?.let {
                userDataMap?.let { map ->
                    val token = map.getString("checkSum") ?: ""
                    val base64 = map.getString("base64") ?: ""
                    val firstName = map.getString("firstName") ?: ""
                    val lastName = map.getString("lastName") ?: ""
                    val dob = map.getString("dob") ?: ""
                    val panNumber = map.getString("pan") ?: ""
                    val isUserNeedToComplyWithJIT = map.getBoolean("isJITEnabled")
                    val userWinnings = if (isUserNeedToComplyWithJIT) map.getDouble("winnings") else null
                    val source = if (isUserNeedToComplyWithJIT) "DP_JIT" else "DP_Withdrawal"

                    appFeature.trackPaymentFlowStarted(source, "withdraw")
                    D11PaymentManager.startWalletAccountCreation(
                        it, base64, token, firstName, lastName, dob,
                        panNumber, isUserNeedToComplyWithJIT, userWinnings
                    )
                    // The onboarding's result goes to D11PaymentManager (WalletAccountCallback), then to the flow's listener.
                    val onResult = WalletAccountCallback(Wallet.ALRALIN.name, this)
                    // Activity results received by the React host are forwarded to the wallet
                    // callback for this onboarding.
                    ReactHostManager.setActivityResultCallback { requestCode, resultCode, data -> onResult(requestCode, resultCode, data) }
                    // When the flow finishes, the deposit feature is told the source, and the
                    // initial payment state is reset.
                    FlowStack.setResultListener {
                        depositFeature.onWalletAccountFlowFinished(source)
                        appFeature.jsonHelper().resetInitPayment()
                    }
                }
            }

        }
    }

    @Suppress("unused")
    internal fun updateUnannouncedFlags() {
        // The refresh runs only when the app feature reports that an update is due.
        appFeature.run {
            if (shouldUpdateUnannouncedFlags()) {
                refreshUnannouncedFlags()
            }
        }
    }

    /**
     * The snackbar is attached to the first child of the activity's content view, so nothing is
     * shown without an activity or that child. "warning" uses its own style, and "success"
     * switches the other style.
     */
    internal fun showToast(message: String, desc: String, type: String) {
        reactApplicationContext.currentActivity?.let { currentActivity ->
            currentActivity.findViewById<ViewGroup>(android.R.id.content)
                ?.getChildAt(0)
                ?.let {
                if(type == "warning"){
                    showWarningSnackbar(currentActivity, it, message, desc)
                }
                else{
                    showSnackbar(currentActivity, it, message, desc, type == "success")
                }
            }
        }
    }

    fun writeUserLogs(tag: String, time: String) {
        // Tags are prefixed with "RN::" so that entries from JavaScript can be told apart in the
        // user log.
        AppLogger.writeUserLog("RN::$tag", time)
    }

    /**
     * The scroll constants are public so that callers can send matching values. The remaining keys
     * are shared by storage, navigation and GPS code in this class.
     */
    companion object {

        const val NAME = "D11JSIModule"
        const val SCROLL_DOWN = "scrollDown"
        const val SCROLL_END = "scrollEnd"
        const val SCROLL_START = "scrollStart"
        const val SCROLL_UP = "scrollUp"
        private const val FLOW_STATE = "Flow_State"
        private const val IS_GENERIC_REDIRECTION_URL = "genericRedirectionUrl"
        private const val EXTRA_TOUR_ID = "tourID"
        private const val NEXT_ACTIVE_ROUND_ID = "roundID"
        private const val GPS_ON = "GPS_ON"
        private const val GPS_OFF = "GPS_OFF"
        private const val GAME_CONFIG_KEY = "game_config_new"
        private const val APP_LANGUAGE_KEY = "app_language"
        private const val APP_CURRENT_LANGUAGE = "user_language"
        private const val APP_LANGUAGE_CHANGED = "lang_changed"
        private const val GPS_UNAVAILABLE = "GPS_UNAVAILABLE"
        private const val DREAM_SPORT_PREF = "DSPrefs"
        private const val DREAM_SPORT_PREF_FETCH_TIMESTAMP_KEY = "config_fetched_timestamp"


        /**
         * Loads the native library when the class is initialised, before nativeInstall can be
         * called. Load failures are caught so that class initialisation itself still succeeds, but
         * the external method needs the library to be loaded.
         */
        init {
            try {
                System.loadLibrary("d11androidcpp")
            } catch (e: Exception) {
            } catch (error: UnsatisfiedLinkError) {
            }
        }
    }
}
