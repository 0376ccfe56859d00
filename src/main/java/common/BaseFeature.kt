package common

import analytics.AnalyticsFeature
import app.AnalyticsEvent
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * A feature of the app (chat, session, prefetch ...): it works with the app's data (device,
 * storage, user) and the services that reach the servers.
 */
abstract class BaseFeature(
    protected val dataProvider: IAppDataProvider,
    protected val serviceProvider: IServiceProvider
) : AnalyticsFeature {
    /** What the platform offers the feature. */
    val platformServices: PlatformService
        get() = serviceProvider.getPlatformService()

    /** The device's key-value data. */
    protected val database: Database
        get() = dataProvider.getDevice().getDatabase()

    /** The game being played now (the app's settings' active game). */
    protected val activeGameConfig: GameConfig
        @JvmName("currentGameConfig") get() = AppController().getGameConfig()

    /** The signed-in user's id. */
    fun getUserId(): Int = database.getStorage().getUserId()

    /** The error model a screen shows for a failure: the failure itself when it is one, else one that carries it. */
    fun getErrorModel(error: Throwable?): ErrorModel = error as? ErrorModel ?: ErrorModel(error)

    fun mapError(error: Throwable?): ErrorModel = getErrorModel(error)

    /** The error a feature reports when nothing tells what went wrong. */
    protected fun getDefaultErrorModel(): ErrorModel =
        ErrorModel("Something went wrong. Please try again in a while.")

    override fun trackEvent(event: NewEvents) {
        Analytics.get().trackEvent(event, EventTracker.IN_HOUSE)
    }

    /** The event, to the given tracker only. */
    override fun trackEvent(event: NewEvents, tracker: EventTracker) {
        Analytics.get().trackEvent(event, tracker)
    }

    /** An event of the given name with these properties. */
    protected fun logEvent(eventName: String, properties: Map<String, Any?>) {
        trackEvent(NewEvents(eventName).apply { properties.forEach { (key, value) -> addProperty(key, value) } })
    }

    /** Runs the work on the I/O scheduler. */
    protected fun runAsync(work: () -> Unit) {
        Schedulers.io().scheduleDirect(work)
    }

    /** Signed in: the device holds an access token. */
    fun isUserLoggedIn(): Boolean = !database.getStorage().getAccessToken().isNullOrBlank()

    /** A user signed out whose session the screens still show. */
    fun isLogoutPending(): Boolean = !isUserLoggedIn()

    /** Whether the profile is the signed-in user's own. */
    open fun isSelfProfile(userId: Int): Boolean = userId == getUserId()

    /** Tells the app's screens of a change (a follow, a block, a DM request sent ...). */
    fun postFeatureUpdate(update: FeatureUpdate) = FeatureProvider.current().featureUpdatePublisher().postFeatureUpdate(update)

    /** The app's feature updates (a follow, a block, a DM request sent ...). */
    fun subscribeFeatureUpdate(): Observable<FeatureUpdate> =
        FeatureProvider.current().featureUpdatePublisher().subscribeFeatureUpdate()

    /** The id of the game being played now. */
    val gameId: Int
        get() = activeGameConfig.gameId?.toIntOrNull() ?: 0

    fun getGameByWlsId(wlsId: String?): GameConfig? = AppController.getGames().firstOrNull { it.wlsId == wlsId }

    /** The client config's switch that turns the app's languages on (o.AppDataManager's). */
    fun isLocalisationEnabled(): Boolean = o.AppFeature().isLocalisationEnabled()

    /** The game being played, from the app's settings (fetched first when none are held). */
    protected fun getActiveGameObservable(): Observable<GameConfig> {
        val controller = AppController()
        return controller.getAppInit().map { controller.getGameConfig() }
    }

    /** A typed event, tracked as the NewEvents that its properties make ("eventName" names it). */
    override fun trackEvent(event: AnalyticsEvent) {
        val properties = event.properties
        val newEvents = NewEvents(properties["eventName"]?.toString() ?: event.javaClass.simpleName)
        properties.filterKeys { it != "eventName" }.forEach { (key, value) -> newEvents.addProperty(key, value) }
        trackEvent(newEvents)
    }
}
