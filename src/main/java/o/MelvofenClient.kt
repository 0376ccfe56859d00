package o

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import com.dream.sports.events.MelvofenEvent
import java.util.UUID

/**
 * The plug-in event module's client: an event goes to each of its destinations through the app's
 * event services (IN_HOUSE is the in-house event service); a destination that the app has no
 * tracker for gets nothing.
 */
object MelvofenClient {
    @JvmStatic
    fun isExcluded(event: NewEvents): Boolean = event.eventName in MelvofenSettings.excludedEvents

    /** The id that ties the user's events in the module to theirs in the trackers. */
    @JvmStatic
    fun getMigrationId(userId: String): String = UUID.nameUUIDFromBytes(userId.toByteArray()).toString()

    @JvmStatic
    fun send(event: MelvofenEvent) {
        val manager = ServiceFactory.getInstance().eventServicesManager.get()
        for (destination in event.destinations) {
            val tracker = EventTracker.values().firstOrNull { it.name == destination.name } ?: continue
            val newEvent = NewEvents(event.eventName)
            for ((key, value) in event.props) {
                newEvent.addProperty(key, value)
            }
            manager.track(tracker, newEvent)
        }
    }
}
