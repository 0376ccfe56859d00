package o

import com.app.dream11.model.NewEvents
import shared.EventTracker

/** Sends one analytics event the way the app's own tracker does (o/DeferredPropertiesTask). */
class EventSender {
    fun send(event: NewEvents) = EventTracker().trackEvent(event)
}
