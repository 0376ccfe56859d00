package o

import app.AnalyticsEvent
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.GameConfig
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import common.Analytics
import common.AppController
import common.BaseFeature
import common.D11Storage
import common.IServiceProvider
import common.SessionManager
import io.reactivex.Observable

/** An error as the app feature maps it for a screen. */
typealias MappedError = ErrorModel

/** An event that the app feature tracks as it is. */
typealias TrackableEvent = AnalyticsEvent

/** The user's session that the app feature checks (and logs out of when it has ended). */
typealias SessionState = UserSession

/** The remote config that the app feature's settings read. */
typealias RemoteConfigState = common.AppService

/**
 * What the app feature (o.AppFeature) reads and does: the app's settings and games
 * (common.AppController), the user's stored state, the remote config (the app service), analytics
 * and the session. ServiceFactory.getProvider() makes one.
 */
class AppFeatureProvider(dataProvider: IAppDataProvider, serviceProvider: IServiceProvider) :
    BaseFeature(dataProvider, serviceProvider) {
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

    fun getGames(): List<GameConfig> = AppController.getGames()

    fun getGamesObservable(): Observable<List<GameConfig>> = controller.getAppInit().map { AppController.getGames() }

    fun getAppsFlyerDataStream(): Observable<AppsFlyerData> =
        Observable.fromCallable { dataProvider.getEventData().getAppsFlyerData() }

    /** Both the remote config key and the feature flag of the same name must be on. */
    fun isRNBottomTabsEnabled(): Boolean =
        remoteConfig.getBoolean("is_rn_bottom_tabs_side_drawer_enabled") && controller.isRNBottomTabsEnabled2()

    /** The remote "disable_onboarding" flag overrides the stored preference. */
    fun isOnBoarding(): Boolean =
        !remoteConfig.getBoolean("disable_onboarding") && preferences.getBoolean(ONBOARDING)

    fun setIsOnBoarding(value: Boolean) = preferences.setBoolean(ONBOARDING, value)

    fun getIsOnboardingPending(): Boolean = preferences.getBoolean(ONBOARDING_PENDING)

    fun setPendingFlag(isPending: Boolean) = preferences.setBoolean(ONBOARDING_PENDING, isPending)

    fun setActiveGame(activeGame: String?) = controller.setCurrentGameId(activeGame)

    fun getGameByWlsId(gameId: String?): GameConfig? = AppController.getGames().firstOrNull { it.wlsId == gameId }

    fun getActiveGameConfig(): GameConfig? = controller.getGameConfig()

    fun getQueryParams(): String = controller.getQueryPrefix()

    /** The user's name: the team name they signed up with. */
    fun getSignupData(): String = preferences.getTeamName() ?: ""

    fun getStoredVersion(): Long = dataProvider.getDevice().getAppVersionCode()

    fun getSiteId(): String = preferences.getTrackingSiteId() ?: ""

    fun getSessionManager(): SessionManager = ServiceFactory.getInstance().getCoreServices().getSessionManager()

    fun trackEvent(events: NewEvents?, vararg trackers: EventTracker) {
        events?.let { Analytics.get().trackEvent(it, *trackers) }
    }

    fun setTag(tag: String?) = preferences.setString(TAG, tag)

    fun setDeviceIdString(id: String?) = dataProvider.getDevice().setDeviceId(id)

    /** The experiment variant the user is in (the experiment token of the last fetch). */
    fun getVariant(): String = preferences.getExperimentToken() ?: ""

    fun refresh() = controller.reloadSettings()

    /** A user is signed in on this device. */
    fun isActive(): Boolean = isUserLoggedIn()

    fun shouldUpdateUnannouncedFlags(): Boolean = remoteConfig.getBoolean("update_unannounced_flags")

    fun isHaptikInitEnable(): Boolean = remoteConfig.getBoolean("is_haptik_init_enable")

    /** True when notifications are disabled for the app. */
    fun isNotificationUnsubscribed(): Boolean =
        !androidx.core.app.NotificationManagerCompat.from(dataProvider.getDevice().getContext()).areNotificationsEnabled()

    /** Logs travel as a tracked event; parent names the source of the log. */
    fun pushLogsDataHighway(parent: String, message: String) {
        trackEvent(NewEvents("DataHighwayLog").addProperty("source", parent).addProperty("message", message))
    }

    private companion object {
        const val ONBOARDING = "shouldShowOnboarding"
        const val ONBOARDING_PENDING = "is_onboarding_pending"
        const val TAG = "user_tag"
    }
}
