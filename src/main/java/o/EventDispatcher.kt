package o

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import common.Analytics

/** The component tracker's dispatcher: hands each event to the app's analytics for its destinations. */
class EventDispatcher {
    fun dispatch(event: NewEvents, vararg trackers: EventTracker) {
        Analytics.get().trackEvent(event, *trackers)
    }
}
