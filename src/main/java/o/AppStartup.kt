package o

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import common.Analytics
import common.ConfigurationHelper
import common.LoadTimeTracer
import common.AppLogger
import common.ExperimentManager
import common.ExperimentValue
import common.ExperimentsFetcher
import com.app.dream11.dream11.BaseActivity
import util.DeepLinkResolver
import util.SchedulerProvider

/**
 * The work the home screen starts when it opens the app: how the app was launched (a deep link
 * or not), the app's settings, the event service and the launch's load times.
 */
object AppStartup {
    private val campaignKeys = listOf("utm_source", "utm_medium", "utm_campaign", "utm_content", "utm_term")

    /** The user's language on the app's resources. */
    @JvmStatic
    fun initialize(application: DreamApplication) {
        ConfigurationHelper.from(application.getUserPrefs()).apply(application)
    }

    /**
     * A launch through a deep link: the link and its campaign go with the launch's event, and the
     * campaign's term is kept for attribution.
     */
    @JvmStatic
    fun handleIntent(intent: Intent) {
        val uri = intent.data ?: return
        DreamApplication.getInstance().attribution.update(uri)
        uri.getQueryParameter("utm_term")?.let {
            DreamApplication.getInstance().getDeviceInfo().getDatabase().getStorage().setUtmTerm(it)
        }
        trackLaunch("deeplink", uri)
        openLinkedScreen(uri.toString())
    }

    /**
     * The screen the link leads to, for the user as they are (signed in or not, onboarding ...),
     * opened from the activity in front once the home is up.
     */
    private fun openLinkedScreen(link: String) {
        DeepLinkResolver().resolveLaunch(link)
            .observeOn(SchedulerProvider.main())
            .subscribe({ state ->
                (DreamApplication.getInstance().getCurrentActivity() as? BaseActivity)?.performFlowOperation(state)
            }, { AppLogger.logException(it) })
    }

    @JvmStatic
    fun handleNonDeepLinkLaunch() {
        trackLaunch("organic", null)
    }

    private fun trackLaunch(source: String, uri: Uri?) {
        val event = NewEvents("AppLaunchSource").addProperty("source", source)
        if (uri != null) {
            event.addProperty("url", uri.toString())
            for (key in campaignKeys) {
                uri.getQueryParameter(key)?.let { event.addProperty(key, it) }
            }
        }
        Analytics.get().trackEvent(event, EventTracker.IN_HOUSE)
    }

    /** The device that the launch's events come from. */
    @JvmStatic
    fun fetchCustomMetadata() {
        val event = NewEvents("DeviceMetadata")
            .addProperty("manufacturer", Build.MANUFACTURER)
            .addProperty("model", Build.MODEL)
            .addProperty("osVersion", Build.VERSION.SDK_INT)
        Analytics.get().trackEvent(event, EventTracker.IN_HOUSE)
    }

    /** Events queued since the process started go out from now on. */
    @JvmStatic
    fun eventSync() {
        ServiceFactory.getInstance().eventServices.get().start()
    }

    /** The tracker and its attribution subscription, built once. */
    @JvmStatic
    fun initSdks() {
        DreamApplication.getInstance().getTracker()
    }

    /**
     * The feature flags and the user's experiments, fetched again now that a screen shows; each
     * experiments fetch's outcome reaches ExperimentsFetcher.
     */
    @JvmStatic
    fun prefetch() {
        Analytics.get().getConfig().getFeatureFlags().prefetch()
        // The app's experiment service, made by app.ExperimentServiceHolder, gives ExperimentManager its data source
        ServiceFactory.getInstance().experimentServices.get()
        ExperimentManager.setFetchListener(object : ExperimentManager.FetchListener {
            override fun onFetched(value: ExperimentValue) {}

            override fun onFetchCompleted(error: String?) {
                ExperimentsFetcher.INSTANCE.onFetchResult(if (error == null) "fetchSuccess" else "fetchFailure")
            }
        })
        ExperimentManager.updateExperimentList(emptyList())
        // The home's data, asked for once the app's settings name the game being played.
        common.AppController().getAppInit().subscribeOn(ioScheduler()).subscribe({
            ServiceFactory.getInstance().getPrefetchListener().run { upcomingMatches(); myMatches(); offers(); promotionalMatches() }
        }, AppLogger::logException)
    }

    @JvmStatic
    fun onScreenLoaded() {
        LoadTimeTracer.INSTANCE.mark("D11_SCREEN_LOADED")
    }

    @JvmStatic
    fun flushEvents() {
        LoadTimeTracer.INSTANCE.flush()
    }

    /** The app's package with the permissions it asks for and whether each is granted (app/PermissionStateTask). */
    @JvmStatic
    fun packageInfo(activity: Activity): PackageInfo {
        val packageName = activity.packageName
        val packageManager = activity.packageManager

        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS.toLong())
            )
        } else {
            packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
        }
    }
}
