package o

import app.AnalyticsEvent
import app.TrackingEvent
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.IAppDataProvider
import common.AppController
import common.D11Storage
import common.SessionManager
import io.reactivex.Observable

/** An error as the app feature maps it for a screen: the action and message of the app's error policies. */
typealias MappedError = shared.ErrorFeatureResponse

/** An event that the app feature tracks as it is. */
typealias TrackableEvent = AnalyticsEvent

/** The user's session that the app feature checks (and logs out of when it has ended). */
typealias SessionState = UserSession

/** The remote config that the app feature's settings read. */
typealias RemoteConfigState = common.AppService

/**
 * What the app feature (o.AppFeature) reads and does: the app's base feature (o.AppDataManager:
 * games, onboarding, login state, error policies, events) with the app's settings
 * (common.AppController), the user's stored state, the remote config (the app service), analytics
 * and the session. ServiceFactory.getProvider() makes one.
 */
class AppFeatureProvider(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider) :
    AppDataManager(dataProvider, serviceProvider) {
    private val controller = AppController()
    private val remoteConfig get() = serviceProvider.getAppService()
    private val preferences get() = database.getStorage()

    /** The campaign that brought the user, as its UTM source. */
    val referrer: String
        get() = DreamApplication.getInstance().getAttribution().data.utmSource

    val storage: D11Storage
        get() = D11Storage(preferences)

    fun getAppInitObservable() = controller.getAppInit()

    fun getSessionInfo(): UserSession = ServiceFactory.getInstance().getSession()

    fun getAppsFlyerDataStream(): Observable<AppsFlyerData> =
        Observable.fromCallable { dataProvider.getEventData().getAppsFlyerData() }

    fun getIsOnboardingPending(): Boolean = preferences.getBoolean(ONBOARDING_PENDING)

    fun setPendingFlag(isPending: Boolean) = preferences.setBoolean(ONBOARDING_PENDING, isPending)

    fun getQueryParams(): String = controller.getQueryPrefix()

    /** The user's name: the team name they signed up with. */
    fun getSignupData(): String = preferences.getTeamName() ?: ""

    fun getStoredVersion(): Long = dataProvider.getDevice().getAppVersionCode()

    fun getSiteId(): String = preferences.getTrackingSiteId() ?: ""

    fun getSessionManager(): SessionManager = ServiceFactory.getInstance().getCoreServices().getSessionManager()

    fun setTag(tag: String?) = preferences.setString(TAG, tag)

    fun setDeviceIdString(id: String?) = dataProvider.getDevice().setDeviceId(id)

    /** The experiment variant the user is in (the experiment token of the last fetch). */
    fun getVariant(): String = preferences.getExperimentToken() ?: ""

    fun refresh() = controller.reloadSettings()

    /** A user is signed in on this device. */
    fun isActive(): Boolean = isUserLoggedIn()

    fun shouldUpdateUnannouncedFlags(): Boolean = remoteConfig.getBoolean("update_unannounced_flags")

    /** A typed event, tracked with the game being played. */
    fun trackEvent(event: TrackableEvent) =
        trackEvent(event as? TrackingEvent ?: object : TrackingEvent { override fun getProperties() = event.properties })


    private companion object {
        const val ONBOARDING_PENDING = "is_onboarding_pending"
        const val TAG = "user_tag"
    }
}
