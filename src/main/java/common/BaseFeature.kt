package common

import analytics.AnalyticsFeature
import app.AnalyticsEvent
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents

/**
 * A feature of the app (chat, session, prefetch ...): it works with the app's data (device,
 * storage, user) and the services that reach the servers.
 */
abstract class BaseFeature(
    protected val dataProvider: IAppDataProvider,
    protected val serviceProvider: IServiceProvider
) : AnalyticsFeature {
    /** What the platform offers the feature. */
    protected val platformServices: PlatformService
        get() = serviceProvider.getPlatformService()

    /** The device's key-value data. */
    protected val database: Database
        get() = dataProvider.getDevice().getDatabase()

    /** The signed-in user's id. */
    protected fun getUserId(): Int = database.getStorage().getUserId()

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

    /** A typed event, tracked as the NewEvents that its properties make ("eventName" names it). */
    override fun trackEvent(event: AnalyticsEvent) {
        val properties = event.properties
        val newEvents = NewEvents(properties["eventName"]?.toString() ?: event.javaClass.simpleName)
        properties.filterKeys { it != "eventName" }.forEach { (key, value) -> newEvents.addProperty(key, value) }
        trackEvent(newEvents)
    }
}
