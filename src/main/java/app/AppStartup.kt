/*
 * Groups app startup work in one singleton: storage, controller, session and device objects built
 * lazily and reached through four accessors, plus steps for attribution setup, session syncing,
 * prefetching, automation intents and device analytics events. Every other method goes through
 * those accessors, so each object is created on first use and then shared by all callers. Several
 * steps read and write flags in the shared storage; consumeAnimationFlag in particular changes
 * what every later call sees. Most events are sent through the controller's analytics object.
 */
package app

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.view.ViewConfiguration
import com.app.dream11.R
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.NewEvents
import com.facebook.react.bridge.ReactApplicationContext
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import o.addColorStateListToCache
import o.parseShortcutIds

object AppStartup {

    // Key used by decode() for encoded string literals
    private val cipherKey = -436859401819691449L

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build one instance;
     * the application instance must already exist when this first runs.
     */
    private val lazyStorage: KeyValueStorage by lazy { DreamApplication.getInstance().storage }
    private val lazyAppController: AppController by lazy { AppController() }
    private val lazySessionState: SessionState by lazy { SessionState() }
    /**
     * Built from the application context, so device().context is that context in the attribution
     * step.
     */
    private val lazyDevice: DeviceInfo by lazy {
        DeviceInfoProvider.create(DreamApplication.getInstance().applicationContext)
    }

    @JvmStatic
    fun storage(): KeyValueStorage {
        return lazyStorage
    }

    @JvmStatic
    fun checkBoxInstance(): AppController {
        return lazyAppController
    }

    @JvmStatic
    fun drawableInstance(): SessionState {
        return lazySessionState
    }

    @JvmStatic
    fun device(): DeviceInfo {
        return lazyDevice
    }

    @JvmStatic
    fun initAppsFlyer(dreamApplication: DreamApplication) {

        try {
            // The SDK is initialized only when not already set up, so repeated calls do not
            // initialize it twice.
            if (!AttributionSdk.isInitialized()) {
                AttributionSdk.initialize(dreamApplication)
            }

            // consumeAnimationFlag clears the stored flag, so install attribution starts only on
            // the first call that sees it true; every later run skips this block.
            if (consumeAnimationFlag()) {
                val appId = device().context.getString(R.string.app_id)
                val context = device().context
                // Each result's media source, campaign and status is wrapped in a property and
                // tracked as one attribution event, and stream errors go to ErrorLogger instead of
                // escaping.
                InstallAttribution.start(appId, context)
                    .values { result: InstallAttribution.Result ->
                        checkBoxInstance().analytics.trackEvent(
                            InstallAttributionEvent(
                                MediaSourceProperty(result.mediaSource),
                                CampaignProperty(result.campaign),
                                AttributionStatusProperty(result.status)
                            )
                        )
                    }
                    .`$values` { ErrorLogger.log(it) }
                    .`$values`()
            }

        } catch (e: Throwable) {
            // Any failure in setup is logged and swallowed, so startup continues without
            // attribution.
            ErrorLogger.log(e)
        }

    }

    @JvmStatic
    fun initAppController() {
        // Config service init is handed to TaskRunner rather than run inline in this call.
        TaskRunner.execute {
            ServiceFactory.getInstance().coreServices.configService.init()
        }
    }

    // Returns the stored flag and clears it, so it is true only once
    @JvmStatic
    fun consumeAnimationFlag(): Boolean {
        // Defaults to true, so a fresh install with no stored value reads true once.
        val shouldAnimate = storage().getBoolean("animation", true)

        // Written before returning, so even the first caller leaves false behind; for example,
        // first call returns true, second returns false.
        storage().putBoolean("animation", false)

        return shouldAnimate
    }

    @JvmStatic
    fun appsFlyerTimeout(reactApplicationContext: ReactApplicationContext): Observable<Map<String, String>> {

        val timeoutValue = 5L
        // The 5 with TimeUnit.SECONDS is passed to the controller's data observable, and the error
        // handler receives a Throwable that is logged as an event.
        val appsFlyerTimeoutEvent = checkBoxInstance().getAppsFlyerData().values(timeoutValue, TimeUnit.SECONDS)
            .toString { emptyMap<String, String>() }
            .`$values` { logAppsFlyerTimeoutEvent(it) }

        return appsFlyerTimeoutEvent
    }

    @JvmStatic
    fun syncSessionState() {
        // The registry store is cleared before the active check, so it is emptied in both
        // branches.
        SessionRegistry.getInstance().store.clear()
        if (drawableInstance().isActive()) {
            checkBoxInstance().onSessionActive()
            // When active, the refresher runs only if storage reports a pending refresh; otherwise
            // the controller callback is the only work.
            if (!storage().isSessionRefreshPending()) {
                return
            }
            drawableInstance().refresher.refresh()
            return
        }
        // An inactive session is reset instead of refreshed.
        drawableInstance().reset()
    }

    @JvmStatic
    fun runStartupTasks() {
        // Prefetch runs only on a cold start that the controller allows; the four loads are issued
        // in this order.
        if (!checkBoxInstance().isWarmStart() && checkBoxInstance().shouldPrefetch()) {
            val prefetcher = ServiceLocator.getInstance().prefetcher
            prefetcher.loadConfig()
            prefetcher.loadProfile()
            prefetcher.loadContent()
            prefetcher.loadAssets()
        }
    }

    // Automation runs pass device and test identifiers as intent extras
    @JvmStatic
    fun handleAutomationIntent(intent: Intent) {
        // Nothing is read or overridden when automation is disabled.
        if (AutomationConfig.isDisabled) {
            return
        }
        // A missing or empty deviceId ends handling, so testCaseId and jenkinsJobId alone are
        // ignored.
        if (!intent.hasExtra("deviceId") || intent.getStringExtra("deviceId").isNullOrEmpty()) {
            return
        }
        val deviceId = intent.getStringExtra("deviceId")
        val testCaseId = intent.getStringExtra("testCaseId")
        val jenkinsJobId = intent.getStringExtra("jenkinsJobId")
        // The override applies in every build that reaches here, while saving the identifiers
        // below happens only in automator or perf builds.
        device().overrideDeviceId(deviceId)
        if (!BuildFlags.isAutomatorBuild && !BuildFlags.isPerfBuild) {
            return
        }
        if (deviceId != null) {
            // Each identifier is stored only when non-null; a null one leaves any earlier stored
            // value in place.
            storage().putString("deviceId", deviceId)
            DeviceIdOverride.update(deviceId)
        }
        if (testCaseId != null) {
            storage().putString("testCaseId", testCaseId)
        }
        if (jenkinsJobId != null) {
            storage().putString("jenkinsJobId", jenkinsJobId)
        }
        setCrashReportKeys(testCaseId, jenkinsJobId)
    }

    @JvmStatic
    private fun setCrashReportKeys(testCaseId: String?, jenkinsJobId: String?) {
        // Sets "test_case_id" and "jenkins_job_id" inside the block, skipping whichever is null.
        parseShortcutIds.Instrument(parseShortcutIds.values(addColorStateListToCache.valueOf)) {
            if (testCaseId != null) {
                `$values`("test_case_id", testCaseId)
            }
            if (jenkinsJobId != null) {
                `$values`("jenkins_job_id", jenkinsJobId)
            }
        }
    }

    fun trackFirstLaunch() {
        // Only a zero launch count triggers this; it is set to 1, so later calls skip the block.
        if (checkBoxInstance().launchCount == 0) {
            storage().putInt(StorageKeys.LAUNCH_COUNT, 1)
            // The install event is sent only when the install-tracked count is also zero; this
            // method does not change that count.
            if (checkBoxInstance().installTrackedCount == 0) {
                trackAppInstalled()
            }
        }
    }

    @JvmStatic
    private fun trackAppInstalled() {
        val attributionMetadata = checkBoxInstance().attributionMetadata
        val device = DreamApplication.getInstance().device
        val sharedAnalytics = checkBoxInstance().analytics
        // Builds the install event from device fields, signup data and attribution metadata, then
        // tracks it once.
        val events = NewEvents("AppInstalled")
        events.addProperty(
            "platform",
            (decode(12451 - (ViewConfiguration.getDoubleTapTimeout() shr 16), charArrayOf()) as java.lang.String).intern()
        )
        events.addProperty("device", "${device.manufacturer} ${device.model}")
        events.addProperty("appVersion", device.appVersionName)
        events.addProperty("", device.appVersionCode)
        events.addProperty("deviceFingerprint", device.deviceId)
        events.addProperty("serviceProvider", device.operatorName)
        events.addProperty("connectionType", device.connectionType)
        events.addProperty("isFirstInstall", checkBoxInstance().signupData)
        events.addProperty("attributionMetadata", attributionMetadata)
        sharedAnalytics.trackEvent(events)
    }

    @JvmStatic
    fun initDeviceData() {

        // Sends the same device fields as the install event, but as a typed DeviceInfoEvent.
        val attributionMetadata = checkBoxInstance().attributionMetadata
        val device = DreamApplication.getInstance().device
        val sharedAnalytics = checkBoxInstance().analytics
        val appVersion = AppVersionProperty(device.appVersionName)
        val attribution = AttributionMetadataProperty(attributionMetadata)
        val deviceName = DeviceNameProperty("${device.manufacturer} ${device.model}")
        val connectionType = ConnectionTypeProperty(device.connectionType)
        val deviceId = DeviceIdProperty(device.deviceId)
        val firstInstall = FirstInstallProperty(checkBoxInstance().signupData)
        val operatorName = OperatorNameProperty(device.operatorName)

        sharedAnalytics.trackEvent(
            DeviceInfoEvent(appVersion, attribution, connectionType, deviceName, deviceId, firstInstall, operatorName)
        )

    }

    @JvmStatic
    fun packageInfo(activity: Activity): PackageInfo {
        val packageName = activity.packageName
        val packageManager = activity.packageManager

        // API 33 and later need the PackageInfoFlags overload; older versions take the int flag.
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS.toLong())
            )
        } else {
            // Both branches ask for GET_PERMISSIONS, so requested permissions and their flags are
            // filled in.
            packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
        }
    }

    @JvmStatic
    fun initWithAppInitTime(appInitTimeString: String) {

        val attributionMetadata = checkBoxInstance().attributionMetadata
        val device = DreamApplication.getInstance().device
        val sharedAnalytics = checkBoxInstance().analytics
        val appVersion = AppVersionProperty(device.appVersionName)
        val attribution = AttributionMetadataProperty(attributionMetadata)
        val deviceName = DeviceNameProperty("${device.manufacturer} ${device.model}")
        val connectionType = ConnectionTypeProperty(device.connectionType)
        val deviceId = DeviceIdProperty(device.deviceId)
        val firstInstall = FirstInstallProperty(checkBoxInstance().signupData)
        val operatorName = OperatorNameProperty(device.operatorName)
        // Same fields as initDeviceData plus the caller's init time string, sent as a startup
        // event.
        val appInitTime = AppInitTimeProperty(appInitTimeString)

        val deviceInfoStartupEvent = DeviceInfoStartupEvent(
            appInitTime,
            appVersion,
            attribution,
            connectionType,
            deviceName,
            deviceId,
            firstInstall,
            operatorName
        )
        sharedAnalytics.trackEvent(deviceInfoStartupEvent)

    }

    @JvmStatic
    private fun logAppsFlyerTimeoutEvent(e: Throwable) {
        // The exception message, possibly null, becomes the errorMessage property.
        checkBoxInstance().logEvent(
            NewEvents("AppsFlyerDeeplinkExceptionOnStart").addProperty("errorMessage", e.message)
        )
    }

    @JvmStatic
    fun startSessionIfEnabled() {
        try {
            // Both checks must pass; the session start runs in a TaskRunner task, and failures in
            // the checks are logged rather than thrown.
            if (checkBoxInstance().analytics.isSessionTrackingEnabled()
                && checkBoxInstance().analytics.isSessionStartPending()
            ) {
                TaskRunner.execute {
                    device().sessionTracker.session.start()
                }
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    @JvmStatic
    fun syncSessionTracking() {
        // Mirrors the analytics setting into the tracker on each call, enabling or disabling it.
        device().sessionTracker.setEnabled(
            checkBoxInstance().analytics.isSessionTrackingEnabled()
        )
    }

    // Decodes an encoded string literal
    @JvmStatic
    private fun decode(seed: Int, encoded: CharArray): String {
        // Seed and index live in shared StringCipher fields, so the lock keeps concurrent decodes
        // from overwriting each other's index mid-loop.
        synchronized(StringCipher.lock) {
            StringCipher.seed = seed
            val decoded = CharArray(encoded.size)
            // The index is reset to zero on every call, so each decode starts at the first
            // character.
            StringCipher.index = 0
            while (StringCipher.index < encoded.size) {
                decoded[StringCipher.index] =
                    ((encoded[StringCipher.index].code xor StringCipher.index * StringCipher.seed).toLong() xor cipherKey)
                        .toInt().toChar()
                StringCipher.index++
            }
            return String(decoded)
        }
    }

}
